/*
 * Adapter delegate that inflates item_property_value_one_line and fills its two bound text views
 * from the item on each bind.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.PropertyValueItem

/**
 * Property name and value on one line; takes the ONE_LINE property items.
 */
class OneLinePropertyValueAdapterDelegate : BaseAdapterDelegate<PropertyValueItem>() {

    /**
     * The safe cast yields null for anything that is not a PropertyValueItem, and null never
     * equals ONE_LINE, so other objects and other property types fall through to other delegates.
     */
    override fun isForViewType(item: Any): Boolean =
        (item as? PropertyValueItem)?.type == PropertyValueItem.Type.ONE_LINE

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<PropertyValueItem> =
        Holder(parent, R.layout.item_property_value_one_line)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<PropertyValueItem>(parent, layout) {

        @BindView(R.id.propertyName) lateinit var propertyName: TextView
        @BindView(R.id.propertyValue) lateinit var propertyValue: TextView

        override fun bind(item: PropertyValueItem) {
            // The name is resolved with the holder's resources, while the value is set as stored.
            propertyName.text = item.getPropertyName(resources)
            propertyValue.text = item.value
        }
    }
}
