/*
 * Supplies the menu-entry rows for a delegate-based list adapter. It claims MenuListItem objects,
 * inflates item_menu_navigation for each Holder, and shows each entry's title and icon. It
 * highlights the row whose itemId equals selectedItem and forwards row clicks to clickListener.
 * Holder is an inner class, so every holder reads the delegate's current selectedItem and listener
 * each time it binds.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.MenuListItem
import com.norvino.smartsky.ui.fragments.menu.MenuItem

class MenuItemAdapterDelegate(val clickListener: (MenuListItem) -> Unit) : BaseAdapterDelegate<MenuListItem>(){

    override fun isForViewType(item: Any): Boolean = item is MenuListItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<MenuListItem> {
        return Holder(parent, R.layout.item_menu_navigation)
    }

    /**
     * Only read inside bind, so a new value shows on a row only the next time that row is bound.
     */
    var selectedItem: MenuItem? = null

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<MenuListItem>(parent, layout) {

        @BindView(R.id.title) lateinit var name: TextView
        @BindView(R.id.icon_item_menu) lateinit var icon: ImageView

        /**
         * The background is set in both branches, so a recycled row that was highlighted loses the
         * accent colour when it shows another item.
         */
        override fun bind(item: MenuListItem) {
            name.setText(item.title)
            icon.setImageResource(item.icon)

            // Highlight the entry of the currently selected menu item
            if (item.itemId == selectedItem)
                itemView.setBackgroundColor(itemView.resources.getColor(R.color.colorSelectionAccent))
            else
                itemView.setBackgroundColor(itemView.resources.getColor(R.color.contentBackground))

            // Set again on every bind so a reused holder reports the item it currently shows, not
            // an earlier one.
            itemView.setOnClickListener{clickListener(item)}
        }
    }
}
