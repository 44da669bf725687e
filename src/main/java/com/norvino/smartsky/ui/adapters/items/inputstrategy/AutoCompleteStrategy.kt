/*
 * Configures a Material text field as a single-line autocomplete input backed by a list adapter.
 * apply first removes the layout's end icon and error, then sets up the inner
 * AutoCompleteTextView, stores it, and attaches the adapter and the item callback. setData later
 * refreshes the adapter and opens the dropdown through that stored view, so the list only appears
 * after apply has run.
 */
package com.norvino.smartsky.ui.adapters.items.inputstrategy

import android.text.InputFilter
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.norvino.smartsky.ui.adapters.base.BaseListViewAdapter

class AutoCompleteStrategy<T>(
    val adapter: BaseListViewAdapter<T>,
    val imeOption:Int =EditorInfo.IME_ACTION_NEXT,
    val itemClickListener : (T)->Unit) : InputTextFieldStrategy {

    /**
     * Null until apply runs, so setData skips the dropdown before then.
     */
    private var autoCompleteView: AutoCompleteTextView?=null

    override fun apply(textInputLayout: TextInputLayout) {
        setupTextInputLayout(textInputLayout)
        // The cast throws if the layout has no edit text or its edit text is not an
        // AutoCompleteTextView.
        setupEditText(textInputLayout.editText as AutoCompleteTextView)
    }

    fun setData(data: List<T>){
        this.adapter.setData(data)
        //after update data, need show the drop down list to user
        if(data.isNotEmpty()) autoCompleteView?.showDropDown()
    }

    private fun setupEditText(editText: AutoCompleteTextView?) {
        autoCompleteView = editText
        editText?.let {
            editText.setClickable(true)
            editText.setCursorVisible(true)
            editText.setFocusable(true)
            editText.setFocusableInTouchMode(true)
            editText.setEllipsize(TextUtils.TruncateAt.END)
            editText.setHorizontallyScrolling(true)
            editText.setMaxLines(1)
            // The length cap is fixed at 100 characters here, not configurable as in
            // EditTextStrategy.
            editText.filters = arrayOf(InputFilter.LengthFilter(100))
            editText.setInputType(EditTextStrategy.NO_SUGGESTIONS or EditTextStrategy.CAPS_TEXT)
            editText.imeOptions = imeOption
            editText.setAdapter(adapter)
            editText.setOnItemClickListener { _, _, itemIndex, _ ->
                editText.clearFocus()
                // itemIndex indexes the adapter's current data, so the callback receives the
                // tapped item.
                itemClickListener(adapter.getItem(itemIndex))
            }
        }
    }

    private fun setupTextInputLayout(inputLayout: TextInputLayout?) {
        inputLayout?.let {
            inputLayout.endIconDrawable = null
            inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            inputLayout.isErrorEnabled = false
            inputLayout.error = null
        }
    }
}
