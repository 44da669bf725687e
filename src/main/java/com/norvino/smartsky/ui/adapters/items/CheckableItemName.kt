/*
 * Checkable row named by a string that also serves as id.
 */
package com.norvino.smartsky.ui.adapters.items

interface CheckableItemName : ListItem {

    val name: String

    var isChecked: Boolean
    override fun getItemId(): Any = name
}
