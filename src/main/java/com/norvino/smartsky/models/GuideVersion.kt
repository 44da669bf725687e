/*
 * Pairs a version string, defaulting to "4.6.16", with a file path.
 */
package com.norvino.smartsky.models

import java.io.File

data class GuideVersion(val version: String = "4.6.16", val path: File)
