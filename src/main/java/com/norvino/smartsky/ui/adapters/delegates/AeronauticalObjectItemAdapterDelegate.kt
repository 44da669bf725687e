/*
 * Binds an AeronauticalObjectItem into a row with a drawable icon, a title, an optional caption
 * and an optional secondary action button. Every visible property and both listeners are set again
 * on each bind, so nothing from an earlier item stays on a recycled row. The row click and the
 * button click are kept apart: each goes to its own listener on the item.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.AeronauticalObjectItem

/**
 * Row of a nearby or found object. The row click and the secondary action button run the item's
 * own listeners; without a secondary action the button is hidden.
 */
class AeronauticalObjectItemAdapterDelegate : BaseAdapterDelegate<AeronauticalObjectItem>() {

    override fun isForViewType(item: Any): Boolean = item is AeronauticalObjectItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<AeronauticalObjectItem> =
        Holder(parent, R.layout.item_aeronautical_object)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<AeronauticalObjectItem>(parent, layout) {

        @BindView(R.id.iconImageView) lateinit var icon: ImageView
        @BindView(R.id.title) lateinit var title: TextView
        @BindView(R.id.description) lateinit var caption: TextView
        @BindView(R.id.actionButton) lateinit var actionButton: ImageButton

        override fun bind(item: AeronauticalObjectItem) {
            icon.setImageDrawable(item.icon)
            title.text = item.title
            caption.text = item.caption
            // An empty caption takes no room.
            caption.visibility = if (item.caption.isEmpty()) View.GONE else View.VISIBLE
            itemView.setOnClickListener { item.onClickListener() }

            // Copied into a local so the null check can smart-cast it and the button listener
            // captures this very action.
            val secondaryAction = item.secondaryAction
            if (secondaryAction == null) {
                actionButton.visibility = View.GONE
                // Clearing the listener as well as hiding the button keeps a recycled row from
                // holding on to the previous item's action.
                actionButton.setOnClickListener(null)
            } else {
                // Shown again explicitly, because a recycled row may have had the button hidden by
                // an earlier item without a secondary action.
                actionButton.visibility = View.VISIBLE
                actionButton.setImageDrawable(secondaryAction.icon)
                actionButton.setOnClickListener { secondaryAction.clickListener() }
            }
        }
    }
}
