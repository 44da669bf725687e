/*
 * Holds a navigation row's title resource, optional subtitle and start icon, and a click callback,
 * with the caller-supplied id as its identity.
 */
package com.norvino.smartsky.ui.adapters.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class NavigationItem(
    val id: Any,
    @StringRes val title: Int,
    val subTitle: String? = null,
    @DrawableRes val startIcon: Int? = null,
    val itemClickListener: () -> Unit
) : ListItem {
    override fun getItemId(): Any = id
}
