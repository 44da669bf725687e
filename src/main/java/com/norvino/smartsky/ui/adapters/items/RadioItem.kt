/*
 * A radio frequency row with an optional type and call sign, identified by id.
 */
package com.norvino.smartsky.ui.adapters.items

data class RadioItem(
    val id: String,
    val frequency: String,
    val type: String?,
    val callSign: String?
) : ListItem {
    override fun getItemId(): Any = id
}
