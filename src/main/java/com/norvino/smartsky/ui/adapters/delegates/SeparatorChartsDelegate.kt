/*
 * Draws a section header row. The delegate claims SeparatorChartsItem objects, and the holder
 * shows the item's name and tints the text view's start drawable with the item's color.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.SeparatorChartsItem

class SeparatorChartsDelegate : BaseAdapterDelegate<SeparatorChartsItem>() {

    override fun isForViewType(item: Any): Boolean {
        return item is SeparatorChartsItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<SeparatorChartsItem> {
        return Holder(parent, R.layout.item_section_scheme)
    }

    inner class Holder(parent: ViewGroup, resId: Int) :
        BaseViewHolder<SeparatorChartsItem>(parent, resId) {

        @BindView(R.id.type_name)
        lateinit var name: TextView

        override fun bind(item: SeparatorChartsItem) {
            name.text = item.name

            // The layout must give the text view a start drawable that is a GradientDrawable, or
            // the cast fails. parseColor takes forms such as "#RRGGBB" and throws
            // IllegalArgumentException on text it cannot read.
            val bg = name.compoundDrawablesRelative[0] as GradientDrawable
            bg.setColor(Color.parseColor(item.color))
        }
    }
}
