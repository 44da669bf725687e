/*
 * A name/value list item whose id is its value, so items with equal values share an id.
 */
package com.norvino.smartsky.models.listitems

import com.norvino.smartsky.ui.adapters.items.ListItem

data class PropertyNameValueItem(val name: Int, val value: String): ListItem {
    override fun getItemId(): String {
        return value
    }
}
