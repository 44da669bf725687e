/*
 * Base for checkable rows: the item id is the tag, or else the name string resource.
 */
package com.norvino.smartsky.ui.adapters.items

import androidx.annotation.StringRes

interface CheckableItem : ListItem {

    @get:StringRes
    val name get() = 0

    val nameString: String? get() = null

    val tag: Any? get() = null

    var isChecked: Boolean

    override fun getItemId() = tag ?: name
    
}
