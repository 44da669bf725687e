/*
 * Draws each ActionItem in the shared menu row layout, with its name and icon taken from resource
 * values, and wires the whole row as the click target. The same onClick is shared by every row
 * this delegate binds.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.custom.ActionItem

/**
 * Row of an actions menu. A click runs the action's own listener and then onClick, which the menu
 * uses to close itself.
 */
class ActionItemAdapterDelegate(private val onClick: () -> Unit) : BaseAdapterDelegate<ActionItem>() {

    override fun isForViewType(item: Any): Boolean = item is ActionItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<ActionItem> =
        Holder(parent, R.layout.item_menu_navigation)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<ActionItem>(parent, layout) {

        @BindView(R.id.title) lateinit var name: TextView
        @BindView(R.id.icon_item_menu) lateinit var icon: ImageView

        // Text, icon and listener are all set again on every bind, so a recycled row acts on the
        // item it shows now, never on the one it showed before.
        override fun bind(item: ActionItem) {
            name.setText(item.name)
            icon.setImageResource(item.icon)
            itemView.setOnClickListener {
                // The item's own action runs first and onClick second; swapping them would let the
                // menu react before the action has run.
                item.clickListener()
                onClick()
            }
        }
    }
}
