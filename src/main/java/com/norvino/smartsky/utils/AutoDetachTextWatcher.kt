package com.norvino.smartsky.utils

import android.view.View
import android.widget.EditText

/**
 * Reports focus changes of the edit text to a listener. Attaching to or
 * detaching from the window is reported as lost focus.
 */
open class AutoDetachTextWatcher(val editText: EditText) {

    /**
     * Holds one listener; setDetachListener replaces any earlier one.
     */
    private var detachListener: ((Boolean) -> Unit)? = null
    private var focusedEditText = false

    private val stateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            notifyDetachListener(/*hasFocus = */false)
        }

        override fun onViewAttachedToWindow(v: View) {
            // Attaching also reports false, so the listener starts from "no focus" each time the
            // field is shown.
            notifyDetachListener(/*hasFocus = */false)
        }

    }

    init {
        editText.addOnAttachStateChangeListener(stateChangeListener)
        // This replaces any focus listener already set on the edit text.
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            notifyDetachListener(hasFocus)
        }
    }

    fun setDetachListener(block: (Boolean) -> Unit) {
        detachListener = block
    }

    private fun notifyDetachListener(hasFocus: Boolean) {
        focusedEditText = hasFocus
        detachListener?.invoke(hasFocus)
    }
}
