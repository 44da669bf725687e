/*
 * Shows one sunrise and sunset text row for each SunriseSunsetItem, and runs the delegate's
 * no-argument callback when that row is tapped.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.SunriseSunsetItem

class SunriseSunsetItemAdapterDelegate(val onClickListener: () -> Unit) : BaseAdapterDelegate<SunriseSunsetItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<SunriseSunsetItem> = ViewHolder(parent, R.layout.item_sunrise_sunset)
    override fun isForViewType(item: Any): Boolean = item is SunriseSunsetItem

    inner class ViewHolder(parent: ViewGroup, layoutRes: Int) : BaseViewHolder<SunriseSunsetItem>(parent, layoutRes) {

        @BindView(R.id.sunriseSunsetTextView) lateinit var sunriseSunsetTextView: TextView

        override fun bind(item: SunriseSunsetItem) {
            // The callback gets no item, so every row of this type triggers the same action
            // whatever text it shows.
            itemView.setOnClickListener { onClickListener() }
            sunriseSunsetTextView.text = item.sunriseSunset
        }
    }
}
