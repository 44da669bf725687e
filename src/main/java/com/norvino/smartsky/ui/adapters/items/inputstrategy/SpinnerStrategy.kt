/*
 * Makes a Material text field look like a read-only dropdown. The layout gets a custom arrow end
 * icon and no error. The inner edit text takes no clicks, focus or cursor. Input type, filters and
 * IME options are left unchanged, so values set by an earlier strategy on the same field stay in
 * place.
 */
package com.norvino.smartsky.ui.adapters.items.inputstrategy

import android.text.TextUtils
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.norvino.smartsky.R

class SpinnerStrategy : InputTextFieldStrategy {

    override fun apply(textInputLayout: TextInputLayout) {
        setupTextInputLayout(textInputLayout)
        setupEditText(textInputLayout.editText)
    }

    private fun setupTextInputLayout(inputLayout: TextInputLayout?) {
        inputLayout?.let {
            inputLayout.setEndIconDrawable(R.drawable.ic_arrow_drop_down_black_24dp)
            inputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
            inputLayout.isErrorEnabled = false
            inputLayout.error = null
        }
    }

    private fun setupEditText(editText: EditText?) {
        editText?.let {
            editText.setClickable(false)
            editText.setCursorVisible(false)
            editText.setFocusable(false)
            editText.setFocusableInTouchMode(false)
            editText.setEllipsize(TextUtils.TruncateAt.END)
            editText.setHorizontallyScrolling(true)
            editText.setMaxLines(1)
        }
    }
}
