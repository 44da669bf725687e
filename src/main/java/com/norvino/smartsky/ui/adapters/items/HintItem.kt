/*
 * Hint row showing a string resource that is also its id.
 */
package com.norvino.smartsky.ui.adapters.items

import androidx.annotation.StringRes

data class HintItem(@StringRes val text: Int) : ListItem {

	override fun getItemId(): Any = text

}
