/*
 * Menu row pairing a MenuItem with title and icon resources; the MenuItem itself is its id.
 */
package com.norvino.smartsky.ui.adapters.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norvino.smartsky.ui.fragments.menu.MenuItem

data class MenuListItem(val menuItem: MenuItem, @StringRes val title: Int, @DrawableRes val icon: Int) : ListItem {

    override fun getItemId(): Any = menuItem

}
