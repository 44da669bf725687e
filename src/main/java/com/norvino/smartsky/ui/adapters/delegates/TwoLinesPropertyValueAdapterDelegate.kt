/*
 * Draws a PropertyValueItem as a two-line row, with the property name above its value. It claims
 * only items whose type is TWO_LINE, and returns false for any other item.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.PropertyValueItem

class TwoLinesPropertyValueAdapterDelegate : BaseAdapterDelegate<PropertyValueItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<PropertyValueItem> {
        return Holder(parent, R.layout.item_property_value_two_lines)
    }

    override fun isForViewType(item: Any): Boolean {
        // The safe cast turns any other class into null, and null never equals TWO_LINE, so the
        // check yields false rather than throwing.
        return ((item as? PropertyValueItem)?.type == PropertyValueItem.Type.TWO_LINE)
    }

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<PropertyValueItem>(parent, layout) {

        @BindView(R.id.propertyName) lateinit var propertyName: TextView
        @BindView(R.id.propertyValue) lateinit var propertyValue: TextView

        override fun bind(item: PropertyValueItem) {
            val resources = itemView.resources
            // The name is looked up through the view's Resources, while the value is assigned as
            // stored.
            propertyName.text = item.getPropertyName(resources)
            propertyValue.text = item.value
        }
    }
}
