/*
 * Switches a Material text field into error display: no end icon, error area enabled, error icon
 * hidden. It does not touch the edit text and sets no message.
 */
package com.norvino.smartsky.ui.adapters.items.inputstrategy

import com.google.android.material.textfield.TextInputLayout

class ErrorStrategy : InputTextFieldStrategy {

    override fun apply(textInputLayout: TextInputLayout) {
        setupTextInputLayout(textInputLayout)
    }

    private fun setupTextInputLayout(inputLayout: TextInputLayout?) {
        inputLayout?.let {
            inputLayout.endIconDrawable = null
            inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            inputLayout.isErrorEnabled = true
            inputLayout.errorIconDrawable = null
        }
    }

}
