/*
 * A label-value row whose label is either a literal string or a string resource, laid out on one
 * or two lines.
 */
package com.norvino.smartsky.ui.adapters.items

import android.content.res.Resources
import androidx.annotation.StringRes

class PropertyValueItem(
    val property: String? = null,
    @StringRes val propertyRes: Int = 0,
    val value: CharSequence,
    val type: Type = Type.ONE_LINE
): ListItem {

    enum class Type {
        ONE_LINE,
        TWO_LINE
    }

    fun getPropertyName(resources: Resources): String {
        return property ?: resources.getString(propertyRes)
    }

    /**
     * Falls back from property to a nonzero propertyRes to value, so property null with
     * propertyRes 0 uses the value text.
     */
    override fun getItemId(): Any = property ?: propertyRes.takeIf { it != 0 } ?: value
}
