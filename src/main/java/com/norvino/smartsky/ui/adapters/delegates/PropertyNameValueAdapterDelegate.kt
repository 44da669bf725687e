/*
 * Adapter delegate that shows PropertyNameValueItem rows with the item_property_value_two_lines
 * layout; the holder's bind writes the item's name and value into the two bound text views.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.models.listitems.PropertyNameValueItem
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder

/**
 * Property name (a string resource) above its value.
 */
class PropertyNameValueAdapterDelegate : BaseAdapterDelegate<PropertyNameValueItem>() {

    override fun isForViewType(item: Any): Boolean = item is PropertyNameValueItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<PropertyNameValueItem> =
        Holder(parent, R.layout.item_property_value_two_lines)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<PropertyNameValueItem>(parent, layout) {

        @BindView(R.id.propertyName) lateinit var propertyName: TextView
        @BindView(R.id.propertyValue) lateinit var propertyValue: TextView

        override fun bind(item: PropertyNameValueItem) {
            // The name goes to setText as a string resource, unlike the value, which is assigned
            // as text.
            propertyName.setText(item.name)
            propertyValue.text = item.value
        }
    }
}
