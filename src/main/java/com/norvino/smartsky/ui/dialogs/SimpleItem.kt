/*
 * A plain CheckableItem with an Int name and a mutable checked flag.
 */
package com.norvino.smartsky.ui.dialogs

import com.norvino.smartsky.ui.adapters.items.CheckableItem

data class SimpleItem(override val name: Int, override var isChecked: Boolean): CheckableItem
