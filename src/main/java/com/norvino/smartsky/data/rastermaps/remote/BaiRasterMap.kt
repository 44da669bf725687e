/*
 * Holds one remote raster map entry: identity, AIRAC and update cycle, type, limit, full and
 * update sizes, and district.
 */
package com.norvino.smartsky.data.rastermaps.remote

import com.norvino.smartsky.models.airfields.District

class BaiRasterMap(
        val uuid: String,
        val name: String,
        val airac: String,
        val airacUpdate: String,
        val type: String,
        val limit: Int,
        val totalSize: String,
        val updateSize: String,
        val district: District)
