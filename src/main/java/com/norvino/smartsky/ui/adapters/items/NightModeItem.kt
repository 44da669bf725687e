/*
 * A checkable row for one night-mode state, whose displayed name resource comes from that state.
 */
package com.norvino.smartsky.ui.adapters.items

import com.norvino.smartsky.models.settings.NightModeState

data class NightModeItem(
    val mode: NightModeState,
    override var isChecked: Boolean
) : CheckableItem {
    override val name: Int
        get() = mode.displayStringRes
}
