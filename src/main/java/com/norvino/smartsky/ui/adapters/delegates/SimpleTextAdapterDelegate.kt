/*
 * Adapter delegate that shows SimpleTextItem rows as plain text in item_simple_text. The holder
 * casts its root view to TextView instead of binding by id, and bind copies the item's text into
 * it.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.TextView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.SimpleTextItem

/**
 * Takes no constructor arguments and sets no click handling, so these rows are display only.
 */
class SimpleTextAdapterDelegate : BaseAdapterDelegate<SimpleTextItem>() {

    override fun isForViewType(item: Any): Boolean = item is SimpleTextItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<SimpleTextItem> =
        Holder(parent, R.layout.item_simple_text)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<SimpleTextItem>(parent, layout) {

        // The root view of item_simple_text is the TextView itself.
        val text: TextView = itemView as TextView

        override fun bind(item: SimpleTextItem) {
            text.text = item.text
        }
    }
}
