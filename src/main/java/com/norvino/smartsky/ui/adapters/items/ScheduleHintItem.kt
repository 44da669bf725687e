package com.norvino.smartsky.ui.adapters.items

import androidx.annotation.StringRes

class ScheduleHintItem(@StringRes val textRes: Int = 0, val text: String? = null) : ListItem {
    /**
     * Text wins over textRes; the class prefix sets these ids apart.
     */
    override val itemId: Any
        get() = "${this.javaClass.simpleName}_${text ?: textRes}"
}
