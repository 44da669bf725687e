package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder

/**
 * Header of a NOTAM series: its name, the number of NOTAMs and an arrow that points up while the
 * series is expanded. A click only reports the header; the listener decides the new state.
 */
class NotamSeriesItemAdapterDelegate(private val onSectionClick: (NotamSeriesItem) -> Unit) :
    BaseAdapterDelegate<NotamSeriesItem>() {

    override fun isForViewType(item: Any): Boolean = item is NotamSeriesItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<NotamSeriesItem> =
        Holder(parent, R.layout.item_meteo_section)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<NotamSeriesItem>(parent, layout) {

        @BindView(R.id.headerText) lateinit var headerText: TextView
        @BindView(R.id.optionalText) lateinit var optionalText: TextView
        @BindView(R.id.expandIcon) lateinit var expandIcon: ImageView

        override fun bind(item: NotamSeriesItem) {
            headerText.text = item.series
            optionalText.text = item.childCount.toString()
            expandIcon.rotation = if (item.isExpanded) 180F else 0F
            itemView.setOnClickListener { onSectionClick(item) }
        }
    }
}
