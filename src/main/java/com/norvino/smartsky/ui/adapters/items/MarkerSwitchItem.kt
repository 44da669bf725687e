/*
 * Row holding a mutable marker type, identified by its title resource.
 */
package com.norvino.smartsky.ui.adapters.items

import androidx.annotation.StringRes

data class MarkerSwitchItem(
    @StringRes val title: Int,
    var markerType: Int
) : ListItem {
    override fun getItemId(): Any = title
}
