/*
 * The single hook each strategy implements to configure a text input layout.
 */
package com.norvino.smartsky.ui.adapters.items.inputstrategy

import com.google.android.material.textfield.TextInputLayout

interface InputTextFieldStrategy {

    fun apply(textInputLayout: TextInputLayout)
}
