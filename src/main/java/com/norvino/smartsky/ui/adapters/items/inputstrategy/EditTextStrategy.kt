/*
 * Configures a Material text field as an editable single-line input. The keyboard type, length cap
 * and IME action are set at construction and default to capitals, 100 characters and "next". apply
 * clears the layout's end icon and any error first, then sets up the inner edit text, and skips
 * that step if there is none. AutoCompleteStrategy reuses the companion constants.
 */
package com.norvino.smartsky.ui.adapters.items.inputstrategy

import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

class EditTextStrategy(val keyBoardType:Int= CAPS_TEXT,
                       val maxLength:Int=100,
                       val imeOption:Int=IME_NEXT
                       ):InputTextFieldStrategy {

    companion object{
        const val IME_DONE = EditorInfo.IME_ACTION_DONE
        const val IME_NEXT = EditorInfo.IME_ACTION_NEXT
        /**
         * Pairs the no-suggestions flag with the visible-password variation; the variation keeps
         * the keyboard from offering completions.
         */
        const val NO_SUGGESTIONS = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        const val DIGITAL = InputType.TYPE_CLASS_NUMBER
        const val CAPS_TEXT = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
    }

    override fun apply(textInputLayout: TextInputLayout) {
        setupTextInputLayout(textInputLayout)
        setupEditText(textInputLayout.editText)
    }

    private fun setupTextInputLayout(inputLayout: TextInputLayout?) {
        inputLayout?.let {
            inputLayout.endIconDrawable = null
            inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            inputLayout.isErrorEnabled = false
            inputLayout.error = null
        }
    }

    private fun setupEditText(editText: EditText?) {
        editText?.let {
            editText.setClickable(true)
            editText.setCursorVisible(true)
            editText.setFocusable(true)
            editText.setFocusableInTouchMode(true)
            editText.setEllipsize(TextUtils.TruncateAt.END)
            editText.setHorizontallyScrolling(true)
            editText.setMaxLines(1)
            // Assigning a new array replaces any filters set on the field earlier.
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            // keyBoardType becomes the whole input type, so callers combine flags with or, for
            // example DIGITAL alone for numbers.
            editText.setInputType(keyBoardType)
            editText.imeOptions = imeOption
        }
    }
}
