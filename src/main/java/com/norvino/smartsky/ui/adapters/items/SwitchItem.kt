/*
 * Checkable toggle row with a string-resource name and a caller-chosen id of any type.
 */
package com.norvino.smartsky.ui.adapters.items

import androidx.annotation.StringRes

class SwitchItem(val id: Any, @StringRes override val name: Int, override var isChecked: Boolean) :
    CheckableItem
