package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import com.norvino.smartsky.ui.adapters.items.ListItem

/**
 * A line of plain text in the feature details. The text is its own id.
 */
data class SimpleTextItem(val text: String) : ListItem {

    override fun getItemId(): Any = text
}
