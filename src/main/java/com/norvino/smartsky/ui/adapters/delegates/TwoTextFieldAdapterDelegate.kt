/*
 * Renders a list item that holds two text fields side by side, each with its own value, unit
 * label, hint or error, and listener. The delegate claims only TwoTextFieldItem instances and
 * inflates two_text_field_item for them, and the inner holder does all per-item work in bind.
 * Because holders are reused, bind first detaches the previous item's listeners, then applies the
 * item's strategies and attaches fresh listeners, and only then writes values, units and helper
 * text. The left and right sides go through the same helpers, chosen by SIDE.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.annotation.StringRes
import butterknife.BindView
import com.google.android.material.textfield.TextInputLayout
import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.TextFieldItem
import com.norvino.smartsky.ui.adapters.items.TwoTextFieldItem
import com.norvino.smartsky.utils.UserInputDetector
import android.view.ViewGroup

class TwoTextFieldAdapterDelegate : BaseAdapterDelegate<TwoTextFieldItem>() {
    override fun isForViewType(item: Any): Boolean {
        return item is TwoTextFieldItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<TwoTextFieldItem> {
        return ViewHolder(parent, R.layout.two_text_field_item)
    }

    /**
     * Selects which of the paired views a shared helper acts on, so each helper serves both sides.
     */
    private enum class SIDE { LEFT, RIGHT }

    inner class ViewHolder(
        container: ViewGroup,
        layout: Int
    ) : BaseViewHolder<TwoTextFieldItem>(container, layout) {

        @BindView(R.id.leftOutlinedTextField)
        lateinit var leftOutlinedTextField: TextInputLayout

        @BindView(R.id.leftEditText)
        lateinit var leftEditText: AutoCompleteTextView

        @BindView(R.id.rightOutlinedTextField)
        lateinit var rightOutlinedTextField: TextInputLayout

        @BindView(R.id.rightEditText)
        lateinit var rightEditText: AutoCompleteTextView

        @BindView(R.id.leftUnit)
        lateinit var leftUnit: TextView

        @BindView(R.id.rightUnit)
        lateinit var rightUnit: TextView


        /**
         * Detectors attached by the last bind, kept so the next bind can remove them; null until
         * an editable field has been bound on that side.
         */
        private var leftTextWatcher: UserInputDetector? = null
        private var rightTextWatcher: UserInputDetector? = null

        override fun bind(item: TwoTextFieldItem) {
            // Detaching the earlier item's detectors and click listeners first keeps callbacks
            // that captured that item from firing for this one.
            clearListener()
            item.setLeftStrategy(leftOutlinedTextField)
            item.setRightStrategy(rightOutlinedTextField)

            // setupListener chooses by the edit text's current focusability, so anything that
            // changes focusability has to run before this step.
            setupListener(SIDE.LEFT, item.leftTextField)
            setupListener(SIDE.RIGHT, item.rightTextField)

            // Passing false sets the text without running the autocomplete filter, so binding a
            // value does not open the suggestion list.
            leftEditText.setText(item.leftValue, false)
            rightEditText.setText(item.rightValue, false)

            setupUnit(SIDE.LEFT, item.leftUnit)
            setupUnit(SIDE.RIGHT, item.rightUnit)

            setupHelperText(SIDE.LEFT, item.leftTextField)
            setupHelperText(SIDE.RIGHT, item.rightTextField)
        }

        private fun clearListener() {
            leftTextWatcher?.removeTextWatcher()
            leftEditText.setOnClickListener(null)

            rightTextWatcher?.removeTextWatcher()
            rightEditText.setOnClickListener(null)
        }

        /**
         * A focusable field gets a UserInputDetector whose callback sets textField.value first and
         * then calls the listener with the same text. A listener that reads the item therefore
         * already sees the new value.
         */
        private fun setupListener(side: SIDE, textField: TextFieldItem) {
            val view = when (side) {
                SIDE.LEFT -> leftEditText
                SIDE.RIGHT -> rightEditText
            }

            // Non-editable fields only report clicks, editable ones report typed text
            if (!view.isFocusable) {
                view.setOnClickListener { textField.listener(null) }
            } else {
                val detector =
                    UserInputDetector(view) {
                        textField.value = it
                        textField.listener(it)
                    }
                // Stored per side so that clearListener can remove it on the next bind.
                when (side) {
                    SIDE.LEFT -> leftTextWatcher = detector
                    SIDE.RIGHT -> rightTextWatcher = detector
                }
                // On Done the field gives up focus. Returning false leaves the action unconsumed,
                // so the text view's own Done handling still runs.
                view.setOnEditorActionListener { v, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        v.clearFocus()
                    }
                    false
                }
            }
        }

        /**
         * An error takes precedence: when errorText is set, the hint and the required marker are
         * not written in this bind.
         */
        private fun setupHelperText(side: SIDE, textField: TextFieldItem) {
            if (textField.errorText != null) {
                setupError(side, textField.errorText)
            } else {
                setupHint(side, textField.title, textField.isRequired)
            }
        }

        private fun setupHint(side: SIDE, @StringRes title: Int, required: Boolean) {
            val view = when (side) {
                SIDE.LEFT -> leftOutlinedTextField
                SIDE.RIGHT -> rightOutlinedTextField
            }

            // For optional fields helper text is turned off. Required fields show an asterisk in
            // front of the required_field string.
            view.hint = resources.getString(title)
            if (!required) {
                view.isHelperTextEnabled = false
            } else {
                view.isHelperTextEnabled = true
                view.helperText = "*" + resources.getString(R.string.required_field)

            }
        }

        private fun setupUnit(side: SIDE, unit: String?) {
            val view = when (side) {
                SIDE.LEFT -> leftUnit
                SIDE.RIGHT -> rightUnit
            }

            // A null unit shows an empty label.
            view.text = unit
        }

        private fun setupError(side: SIDE, error: String?) {
            val view = when (side) {
                SIDE.LEFT -> leftOutlinedTextField
                SIDE.RIGHT -> rightOutlinedTextField
            }
            view.isErrorEnabled = true
            view.error = error
        }
    }

}
