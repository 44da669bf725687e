/*
 * Provides the adapter delegate for the row that opens related NOTAMs. It claims
 * ViewRelatedNotamsItem entries and inflates item_view_notam. Binding only attaches a click
 * handler: the row shows no item data, and the action comes from the item's own callback.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.ViewRelatedNotamsItem

class ViewRelatedNotamsItemAdapterDelegate : BaseAdapterDelegate<ViewRelatedNotamsItem>() {

    override fun isForViewType(item: Any) = item is ViewRelatedNotamsItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<ViewRelatedNotamsItem> = Holder(parent, R.layout.item_view_notam)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<ViewRelatedNotamsItem>(parent, layout) {

        override fun bind(item: ViewRelatedNotamsItem) {
            // Replacing the listener on each bind makes a recycled row invoke the current item's
            // callback.
            itemView.setOnClickListener { item.itemClickListener()}
        }
    }
}
