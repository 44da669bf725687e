/*
 * Expandable section row with a child count, expanded by default, keyed by title.
 */
package com.norvino.smartsky.ui.adapters.items

class MeteoSectionItem(
	val title: String,
	val childCount: Int,
	var isExpanded: Boolean = true
	) : ListItem {

	override fun getItemId(): Any = title

}
