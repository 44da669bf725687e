/*
 * Supplies the collapsible section-header rows for a delegate-based list adapter. It claims
 * MeteoSectionItem objects, inflates item_meteo_section, and shows the title, the child count and
 * an arrow whose rotation follows isExpanded. A click toggles isExpanded on the item itself, turns
 * the arrow at once and then calls expandClickListener. That callback gets no argument, so which
 * section changed is recorded only in that item's flag.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.MeteoSectionItem

class MeteoSectionAdapterDelegate(private val expandClickListener: () -> Unit) : BaseAdapterDelegate<MeteoSectionItem>() {

    override fun isForViewType(item: Any): Boolean = item is MeteoSectionItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<MeteoSectionItem> {
        return Holder(parent, R.layout.item_meteo_section)
    }

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<MeteoSectionItem>(parent, layout) {

        @BindView(R.id.headerText) lateinit var headerText: TextView
        @BindView(R.id.optionalText) lateinit var optionalText: TextView
        @BindView(R.id.expandIcon) lateinit var expandIcon: ImageView

        override fun bind(item: MeteoSectionItem) {
            headerText.text = item.title
            // The count is shown as plain decimal text, so a childCount of 3 shows "3".
            optionalText.text = item.childCount.toString()
            // The expand arrow is flipped while the section is expanded
            expandIcon.rotation = if (item.isExpanded) 180F else 0F

            // The flag flips before the callback runs, so the callback already sees the new state.
            // The arrow is turned here because no rebind is triggered, so a collapsed row goes
            // from 0 to 180 degrees on the first click.
            itemView.setOnClickListener {
                item.isExpanded = !item.isExpanded
                expandIcon.rotation = if (item.isExpanded) 180F else 0F
                expandClickListener()
            }
        }
    }
}
