/*
 * Shows the raw message of a MeteoItem in a row whose root view is the text view itself. The row
 * has no click handling.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.TextView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.MeteoItem

/**
 * Shows one raw weather message as it came.
 */
class MeteoAdapterDelegate : BaseAdapterDelegate<MeteoItem>() {

    override fun isForViewType(item: Any): Boolean = item is MeteoItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<MeteoItem> = Holder(parent, R.layout.item_meteo)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<MeteoItem>(parent, layout) {

        // The root view of item_meteo is the TextView itself.
        val message: TextView = itemView as TextView

        override fun bind(item: MeteoItem) {
            // Set on every bind, so a recycled row always shows the message of the item it now
            // holds.
            message.text = item.rawMessage
        }
    }
}
