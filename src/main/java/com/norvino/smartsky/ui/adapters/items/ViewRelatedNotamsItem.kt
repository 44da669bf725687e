/*
 * Row that runs a callback; for example, code EGLL gives id NOTAM_ITEM_EGLL.
 */
package com.norvino.smartsky.ui.adapters.items

class ViewRelatedNotamsItem(
    val icaoCode: String,
    val itemClickListener: () -> Unit
) : ListItem {
    override fun getItemId(): Any = "NOTAM_ITEM_$icaoCode"
}
