/*
 * Pairs two text fields in one row, each with its own input strategy, which callers apply to a
 * TextInputLayout through setLeftStrategy and setRightStrategy. The value and unit getters read
 * the wrapped TextFieldItems on each call, so changes to their mutable value show at once.
 */
package com.norvino.smartsky.ui.adapters.items

import com.google.android.material.textfield.TextInputLayout
import com.norvino.smartsky.ui.adapters.items.inputstrategy.InputTextFieldStrategy

class TwoTextFieldItem(
    val leftTextField: TextFieldItem,
    private val leftInputStrategy: InputTextFieldStrategy,
    val rightTextField: TextFieldItem,
    private val rightInputStrategy: InputTextFieldStrategy
) : ListItem {
    val leftValue get() = leftTextField.value
    val leftUnit get() = leftTextField.unit
    val rightValue get() = rightTextField.value
    val rightUnit get() = rightTextField.unit

    fun setLeftStrategy(textInputLayout: TextInputLayout) {
        leftInputStrategy.apply(textInputLayout)
    }

    fun setRightStrategy(textInputLayout: TextInputLayout) {
        rightInputStrategy.apply(textInputLayout)
    }

    /**
     * Keyed by the left field's title, so rows sharing a left title get equal ids.
     */
    override fun getItemId(): Any = leftTextField.title
}
