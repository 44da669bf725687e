/*
 * A seek bar row with a mutable position, identified by its title resource.
 */
package com.norvino.smartsky.ui.adapters.items

import androidx.annotation.StringRes

data class SeekBarItem(@StringRes val title: Int, var position: Int) : ListItem {
    override fun getItemId(): Any = title
}
