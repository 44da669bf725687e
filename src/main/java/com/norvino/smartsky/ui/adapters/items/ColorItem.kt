/*
 * Checkable color choice, identified by its tag, showing a color resource.
 */
package com.norvino.smartsky.ui.adapters.items

import androidx.annotation.ColorRes

class ColorItem(
    override val tag: Any,
    override val name: Int,
    @ColorRes val colorRes: Int,
    override var isChecked: Boolean
) : CheckableItem
