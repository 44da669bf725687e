/*
 * Presents a TextFieldItem's title, value, unit and error text as a list row, and applies an
 * injected input strategy to whichever TextInputLayout displays it.
 */
package com.norvino.smartsky.ui.adapters.items

import com.google.android.material.textfield.TextInputLayout
import com.norvino.smartsky.ui.adapters.items.inputstrategy.InputTextFieldStrategy

class OneTextFieldItem(
    val textField: TextFieldItem,
    private val inputStrategy: InputTextFieldStrategy
) : ListItem {

    val title: Int
        get() = textField.title

    val value: String?
        get() = textField.value

    val unit: String?
        get() = textField.unit

    val error: String?
        get() = textField.errorText

    /**
     * Hands the layout to the strategy for configuration; the item keeps no reference to it.
     */
    fun setStrategy(textInputLayout: TextInputLayout) {
        inputStrategy.apply(textInputLayout)
    }

    override fun getItemId(): Any = textField.title
}
