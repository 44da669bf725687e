package com.norvino.smartsky.ui.fragments.map.settings.maptype

import androidx.annotation.IntDef

/**
 * Where a map comes from: online (0) or downloaded to local storage (1).
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(MapSourceTypes.ONLINE, MapSourceTypes.LOCAL)
annotation class MapSourceTypes {
    companion object {
        const val ONLINE = 0
        const val LOCAL = 1
    }
}
