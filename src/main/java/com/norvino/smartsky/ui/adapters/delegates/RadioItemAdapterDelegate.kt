/*
 * Adapter delegate for RadioItem rows, shown in the one-line property layout with the label on the
 * name side and the frequency on the value side.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.RadioItem

/**
 * Radio frequency of a feature: its type and call sign, when known, and the frequency.
 */
class RadioItemAdapterDelegate : BaseAdapterDelegate<RadioItem>() {

    override fun isForViewType(item: Any): Boolean = item is RadioItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<RadioItem> =
        Holder(parent, R.layout.item_property_value_one_line)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<RadioItem>(parent, layout) {

        @BindView(R.id.propertyName) lateinit var name: TextView
        @BindView(R.id.propertyValue) lateinit var frequency: TextView

        override fun bind(item: RadioItem) {
            // listOfNotNull drops missing parts and the filter drops blank ones. For type "TWR"
            // with a blank call sign the label is just "TWR", and with both missing it is an empty
            // string.
            name.text = listOfNotNull(item.type, item.callSign).filter { it.isNotBlank() }.joinToString(" ")
            frequency.text = item.frequency
        }
    }
}
