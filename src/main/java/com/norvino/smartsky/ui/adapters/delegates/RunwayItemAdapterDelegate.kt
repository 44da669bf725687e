/*
 * Shows one runway per row. The delegate claims RunwayItem objects and inflates the runway row
 * layout, and the holder turns the icon to the runway's bearing and fills the three text views.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.RunwayItem

class RunwayItemAdapterDelegate : BaseAdapterDelegate<RunwayItem>() {

    override fun isForViewType(item: Any): Boolean {
        return item is RunwayItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<RunwayItem> {
        return Holder(parent, R.layout.item_runway_info)
    }

    inner class Holder(parent: ViewGroup, resId: Int) : BaseViewHolder<RunwayItem>(parent, resId) {

        @BindView(R.id.runwayIcon)
        lateinit var runwayIcon: ImageView

        @BindView(R.id.runwayName)
        lateinit var runwayName: TextView

        @BindView(R.id.runwayInfo)
        lateinit var runwayInfo: TextView

        @BindView(R.id.runwayComposition)
        lateinit var runwayComposition: TextView

        override fun bind(item: RunwayItem) {
            // View rotation is in degrees clockwise, so a bearing of 90 turns the icon a quarter
            // turn to the right.
            runwayIcon.rotation = item.bearing
            runwayName.text = item.designator
            runwayInfo.text = item.runwayInfo
            // capitalize upper-cases only the first character, so "asphalt" shows as "Asphalt".
            runwayComposition.text = item.composition.capitalize()
        }

    }
}
