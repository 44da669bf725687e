/*
 * Each bind first detaches the watcher and click listener of the row's previous item. It then
 * applies the item's strategy and fills the value and unit. Next it wires either input or clicks,
 * choosing by focusability, which is read only after setStrategy has run. Last it picks the line
 * under the field: error, required marker or nothing.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView

import com.google.android.material.textfield.TextInputLayout
import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.OneTextFieldItem
import com.norvino.smartsky.utils.UserInputDetector

/**
 * One outlined text field, set up by the item's strategy. Typing stores the text in the item and
 * reports it; a field that cannot take focus (a picker) reports clicks instead.
 */
class OneTextFieldAdapterDelegate : BaseAdapterDelegate<OneTextFieldItem>() {

    override fun isForViewType(item: Any): Boolean = item is OneTextFieldItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<OneTextFieldItem> =
        ViewHolder(parent, R.layout.one_text_field_item)

    inner class ViewHolder(container: ViewGroup, layout: Int) : BaseViewHolder<OneTextFieldItem>(container, layout) {

        @BindView(R.id.leftOutlinedTextField) lateinit var outlinedTextField: TextInputLayout
        @BindView(R.id.leftEditText) lateinit var editText: EditText
        @BindView(R.id.leftUnit) lateinit var unit: TextView

        // Kept so the next bind can remove it; stays null while the row shows a picker.
        private var textWatcher: UserInputDetector? = null

        override fun bind(item: OneTextFieldItem) {
            // A recycled row still carries the previous item's watcher and click listener.
            textWatcher?.removeTextWatcher()
            textWatcher = null
            editText.setOnClickListener(null)

            item.setStrategy(outlinedTextField)
            val textField = item.textField
            // The text is set while no watcher from this delegate is attached, so filling the
            // field is not reported as typing.
            editText.setText(textField.value)
            unit.text = textField.unit

            if (!editText.isFocusable) {
                // A picker row reports a click with null, since no text is typed.
                editText.setOnClickListener { textField.listener(null) }
            } else {
                textWatcher = UserInputDetector(editText) {
                    // The item keeps the typed text, so the row shows it again when it is rebound
                    // after recycling.
                    textField.value = it
                    textField.listener(it)
                }
                editText.setOnEditorActionListener { v, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        v.clearFocus()
                    }
                    // Returning false lets the default handling of the action go on; Done only
                    // drops focus here in addition.
                    false
                }
            }

            // An error takes the place of the hint's required marker.
            outlinedTextField.hint = resources.getString(textField.title)
            val errorText = textField.errorText
            if (errorText != null) {
                outlinedTextField.isErrorEnabled = true
                outlinedTextField.error = errorText
            } else if (textField.isRequired) {
                // Shown only when there is no error, under the hint set above.
                outlinedTextField.isHelperTextEnabled = true
                outlinedTextField.helperText = "*" + resources.getString(R.string.required_field)
            } else {
                outlinedTextField.isHelperTextEnabled = false
            }
        }
    }
}
