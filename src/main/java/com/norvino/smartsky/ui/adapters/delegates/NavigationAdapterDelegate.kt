/*
 * Adapter delegate that claims NavigationItem rows and inflates item_navigation for them. Its
 * holder's icon, title and subtitle fields are filled by the matching _ViewBinding class. bind
 * runs on every use of a holder, so it sets each view's visibility and the click listener anew
 * instead of relying on earlier state.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.NavigationItem

/**
 * Row that leads elsewhere: title, optional subtitle and start icon. A click runs the item's
 * listener.
 */
class NavigationAdapterDelegate : BaseAdapterDelegate<NavigationItem>() {

    override fun isForViewType(item: Any): Boolean = item is NavigationItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<NavigationItem> =
        Holder(parent, R.layout.item_navigation)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<NavigationItem>(parent, layout) {

        @BindView(R.id.icon_item_menu) lateinit var icon: ImageView
        @BindView(R.id.title) lateinit var title: TextView
        @BindView(R.id.description) lateinit var subTitle: TextView

        override fun bind(item: NavigationItem) {
            title.setText(item.title)
            subTitle.text = item.subTitle
            // A null or empty subtitle hides the view with GONE, so the row keeps no space for it;
            // any other text shows it.
            subTitle.visibility = if (item.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            val startIcon = item.startIcon
            if (startIcon == null) {
                icon.visibility = View.GONE
            } else {
                icon.visibility = View.VISIBLE
                icon.setImageResource(startIcon)
            }
            // The listener is replaced on every bind, so a recycled row runs the listener of the
            // item it now shows.
            itemView.setOnClickListener { item.itemClickListener() }
        }
    }
}
