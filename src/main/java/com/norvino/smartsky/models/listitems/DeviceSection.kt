/*
 * A list item whose adapter id is its title, not its device count.
 */
package com.norvino.smartsky.models.listitems

import com.norvino.smartsky.ui.adapters.items.ListItem

data class DeviceSection(val title: Int, val deviceCount : String) : ListItem {
    override fun getItemId(): Any {
        return title;
    }
}
