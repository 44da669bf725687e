package com.norvino.smartsky.ui.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatEditText

/**
 * Input field of the flight plan editor. Typed text is reported as it changes; a space, the
 * keyboard's done or enter key confirms what was typed and empties the field; the delete key in
 * an empty field is reported on its own.
 */
class FlightPlanEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface InputEventsListener {
        fun onInputChanged(input: String)

        fun onInputConfirmed(input: String)

        fun onDeleteKeyClick()
    }

    private var inputListener: InputEventsListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: return
                // A space ends the entry: the part before it is confirmed.
                if (text.isNotEmpty() && text.last().isWhitespace()) {
                    confirm(text)
                } else {
                    inputListener?.onInputChanged(text)
                }
            }
        })
        setOnEditorActionListener { _, actionId, event ->
            val enterKey = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER &&
                    event.action == KeyEvent.ACTION_DOWN
            if (actionId == EditorInfo.IME_ACTION_DONE || enterKey) {
                confirm(text?.toString().orEmpty())
                true
            } else {
                false
            }
        }
    }

    fun setInputListener(listener: InputEventsListener?) {
        inputListener = listener
    }

    private fun confirm(text: String) {
        val input = text.trim()
        if (input.isEmpty()) {
            // Only blanks were typed: they are dropped.
            if (text.isNotEmpty()) setText("")
            return
        }
        setText("")
        inputListener?.onInputConfirmed(input)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && text.isNullOrEmpty()) {
            inputListener?.onDeleteKeyClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Soft keyboards delete through the input connection and send no key event when there is
     * nothing to delete, so an empty field reports the delete from here.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs) ?: return null
        return object : InputConnectionWrapper(connection, true) {
            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                if (beforeLength > 0 && afterLength == 0 && text.isNullOrEmpty()) {
                    inputListener?.onDeleteKeyClick()
                    return true
                }
                return super.deleteSurroundingText(beforeLength, afterLength)
            }

            override fun sendKeyEvent(event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL &&
                    text.isNullOrEmpty()
                ) {
                    inputListener?.onDeleteKeyClick()
                    return true
                }
                return super.sendKeyEvent(event)
            }
        }
    }
}
