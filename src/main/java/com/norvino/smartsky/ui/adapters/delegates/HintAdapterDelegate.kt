/*
 * Shows HintItem rows as a single text view: the root of the item_hint layout is itself the hint
 * view, and bind puts the item's text resource on it.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.TextView
import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.HintItem

class HintAdapterDelegate : BaseAdapterDelegate<HintItem>() {

    override fun isForViewType(item: Any) = item is HintItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<HintItem> = Holder(parent, R.layout.item_hint)

    inner class Holder(
            parent: ViewGroup,
            layout: Int
    ) : BaseViewHolder<HintItem>(parent, layout) {

        // The cast throws while the holder is being created if the layout root is not a TextView.
        val hint: TextView = itemView as TextView

        override fun bind(item: HintItem) {
            this.hint.setText(item.text)
        }
    }
}
