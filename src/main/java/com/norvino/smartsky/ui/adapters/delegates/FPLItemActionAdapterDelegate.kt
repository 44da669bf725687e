/*
 * Draws each FplItemAction in the menu row layout, with its text and icon from resources. A click
 * passes the action to onClick, and what the action does is decided there, not here.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.models.fpl.FplItemAction
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder

/**
 * Row of the flight plan item's actions menu; a click reports the action.
 */
class FPLItemActionAdapterDelegate(private val onClick: (FplItemAction) -> Unit) :
    BaseAdapterDelegate<FplItemAction>() {

    override fun isForViewType(item: Any): Boolean = item is FplItemAction

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<FplItemAction> =
        Holder(parent, R.layout.item_menu_navigation)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<FplItemAction>(parent, layout) {

        @BindView(R.id.title) lateinit var name: TextView
        @BindView(R.id.icon_item_menu) lateinit var icon: ImageView

        override fun bind(item: FplItemAction) {
            name.setText(item.text)
            icon.setImageResource(item.icon)
            // The listener captures the item of this bind and is replaced on the next one, so a
            // recycled row reports the action it shows now.
            itemView.setOnClickListener { onClick(item) }
        }
    }
}
