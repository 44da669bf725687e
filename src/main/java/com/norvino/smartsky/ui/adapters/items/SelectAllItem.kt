/*
 * A checkable row that carries its own name resource and its own checked state.
 */
package com.norvino.smartsky.ui.adapters.items

data class SelectAllItem(
    override val name: Int,
    override var isChecked: Boolean
) : CheckableItem
