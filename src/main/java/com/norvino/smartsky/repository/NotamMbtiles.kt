/*
 * Describes a NOTAM MBTiles file with its last update time and its outdated and expired flags.
 */
package com.norvino.smartsky.repository

import java.io.File

data class NotamMbtiles(
        val file: File,
        val lastUpdateTime: Long,
        val isOutdated: Boolean,
        val isExpired: Boolean
) {
    fun isExist(): Boolean = file.exists()
}
