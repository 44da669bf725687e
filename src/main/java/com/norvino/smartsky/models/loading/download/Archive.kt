package com.norvino.smartsky.models.loading.download

import java.io.File

/**
 * A zip file to unpack: from is the archive itself, to the directory it is extracted into.
 */
data class Archive(val from: File, val to: File)
