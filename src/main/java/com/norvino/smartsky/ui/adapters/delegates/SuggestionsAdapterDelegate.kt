/*
 * Shows flight plan suggestions as list rows with an icon and a display name, and reports a tapped
 * row through the callback given to the delegate. The adapter asks isForViewType whether an item
 * is a FlightPlanSuggestion, builds a ViewHolder from the suggestion row layout, then calls bind
 * with each item to fill the row.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.extensions.android.getDrawableByPath
import com.norvino.smartsky.models.fpl.FlightPlanSuggestion
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder

class SuggestionsAdapterDelegate(private val onPointInfoSelected: (item: FlightPlanSuggestion) -> Unit) : BaseAdapterDelegate<FlightPlanSuggestion>() {

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<FlightPlanSuggestion> {
        return ViewHolder(parent, R.layout.item_fpl_suggestion)
    }

    override fun isForViewType(item: Any): Boolean {
        return item is FlightPlanSuggestion
    }

    inner class ViewHolder(container: ViewGroup, layoutResId: Int) : BaseViewHolder<FlightPlanSuggestion>(container, layoutResId) {

        @BindView(R.id.iconImageView) lateinit var iconImageView: ImageView
        @BindView(R.id.icaoName) lateinit var icaoName: TextView

        override fun bind(item: FlightPlanSuggestion) {
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows, not the one it showed before.
            itemView.setOnClickListener { this@SuggestionsAdapterDelegate.onPointInfoSelected(item) }
            iconImageView.setImageDrawable(context.getDrawableByPath(item.iconPath))
            icaoName.text = item.displayName
        }
    }
}
