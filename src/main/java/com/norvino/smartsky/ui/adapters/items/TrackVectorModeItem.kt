/*
 * Checkable row for one track vector mode, named by that mode's display string resource.
 */
package com.norvino.smartsky.ui.adapters.items

import com.norvino.smartsky.engine.mapbox.location.TrackVectorMode

data class TrackVectorModeItem(
    val mode: TrackVectorMode,
    override var isChecked: Boolean
) : CheckableItem {
    override val name: Int
        get() = mode.displayStringRes
}
