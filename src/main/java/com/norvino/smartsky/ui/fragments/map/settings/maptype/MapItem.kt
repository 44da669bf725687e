/*
 * Holds one map entry's list data, with name, state and preview given as integers, and uses mapId
 * alone as its list identity.
 */
package com.norvino.smartsky.ui.fragments.map.settings.maptype

import com.norvino.smartsky.ui.adapters.items.ListItem

data class MapItem(
    val mapId: Int,
    val name: Int,
    val state: Int,
    val imagePreview: Int,
    val sourceType: Int,
    val isChecked: Boolean,
    val isEnabled: Boolean = true,
    val isAvailable: Boolean = true,
    val isExist: Boolean = true
) : ListItem {
    /**
     * Two items with equal mapId report the same id even when their other fields differ.
     */
    override fun getItemId(): Any =
        mapId
}
