/*
 * Checkable option with a tag as id and optional description text.
 */
package com.norvino.smartsky.ui.adapters.items

class ChoiceItem(
    override val tag: Any,
    override var isChecked: Boolean,
    override val name: Int,
    val description: String? = null
) : CheckableItem
