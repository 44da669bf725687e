/*
 * Calls block with the edited text only after the user has touched the field. A touch ending in
 * ACTION_UP sets isUserChanged, and any other touch action clears it. afterTextChanged skips text
 * filled in by an AutoCompleteTextView completion and reports empty text as null. The flag is also
 * cleared when the detach listener is called with false.
 */
package com.norvino.smartsky.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText

class UserInputDetector(editText: EditText, private val block: (String?) -> Unit) :
        AutoDetachTextWatcher(editText) {
    private var autoCompleteTextView : AutoCompleteTextView? = null

    var isUserChanged: Boolean = false
        private set

    private val touchListener = View.OnTouchListener { _, event ->
        isUserChanged = (MotionEvent.ACTION_UP == event.action)
        false
    }

    private val textChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (autoCompleteTextView?.isPerformingCompletion == true) {
                return
            }

            // The flag stays true until the next touch or reset, so later programmatic changes are
            // reported too.
            if (isUserChanged) {
                val text = s.toString()
                block.invoke(if (text.isEmpty()) null else text)
            }
        }
    }

    init {
        // This is null for a plain EditText, so the completion check above never returns early.
        autoCompleteTextView = editText as? AutoCompleteTextView
        setDetachListener { if (!it) this.isUserChanged = false }
        editText.setOnTouchListener(touchListener)
        editText.addTextChangedListener(textChangedListener)
    }

    fun removeTextWatcher() = editText.removeTextChangedListener(textChangedListener)
}
