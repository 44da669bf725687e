package com.norvino.smartsky.ui.fragments.map.settings.maptype

import androidx.annotation.IntDef

/**
 * Map ids of the map type settings: the raster maps 1 to 4 and the vector base map 5.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(MapTypes.OSM, MapTypes.SATELLITE, MapTypes.VFR, MapTypes.IFR, MapTypes.VECTOR)
annotation class MapTypes {
    companion object {
        const val OSM = 1
        const val SATELLITE = 2
        const val VFR = 3
        const val IFR = 4
        const val VECTOR = 5
    }
}
