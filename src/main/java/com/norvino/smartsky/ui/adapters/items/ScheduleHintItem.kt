/*
 * A hint row whose id joins the class name with text, or with textRes when text is null.
 */
package com.norvino.smartsky.ui.adapters.items

import androidx.annotation.StringRes

class ScheduleHintItem(@StringRes val textRes: Int = 0, val text: String? = null) : ListItem {
    override fun getItemId(): Any = "${this.javaClass.simpleName}_${text ?: textRes}"
}
