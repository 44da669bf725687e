/*
 * Named list row with a mutable color; its id is the name alone, so color never affects it.
 */
package com.norvino.smartsky.ui.adapters.items

data class SeparatorChartsItem(
    val name: String,
    var color: String
): ListItem {
    override fun getItemId(): Any = name
}
