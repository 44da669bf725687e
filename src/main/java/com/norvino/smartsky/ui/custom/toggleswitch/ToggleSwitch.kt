/*
 * Lays out a row of equal-width text toggles, one per item, and tracks which is checked. setItems
 * rebuilds the views and resets the choice to none. A click goes through onToggleClick to
 * setCheckedTogglePosition, which stores the position, restyles every toggle through updateToggles
 * and may call the listener. checkedPosition is the only selection state; every style is derived
 * from it.
 */
package com.norvino.smartsky.ui.custom.toggleswitch

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.DisplayUtils

/**
 * A row of toggles of equal width of which exactly one is checked, like a segmented button.
 */
class ToggleSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Indexes match the items' positions and the child order.
     */
    private val toggles = mutableListOf<TextView>()
    /**
     * −1 means no toggle is checked.
     */
    private var checkedPosition = -1
    /**
     * In the code here it is only called with isChecked true.
     */
    private var listener: ((position: Int, isChecked: Boolean) -> Unit)? = null

    private val checkedColor = ContextCompat.getColor(context, R.color.colorAccent)
    private val uncheckedTextColor = ContextCompat.getColor(context, R.color.textColorSecondary)
    private val checkedTextColor = ContextCompat.getColor(context, R.color.white)

    init {
        orientation = HORIZONTAL
    }

    /**
     * Replaces the toggles; none is checked until setCheckedTogglePosition is called.
     */
    fun setItems(items: List<ItemToggle>) {
        removeAllViews()
        toggles.clear()
        // Old positions would not match the new items.
        checkedPosition = -1
        items.forEachIndexed { position, item ->
            val toggle = createToggle(item)
            // Each listener keeps its own position, so clicks report the toggle's index.
            toggle.setOnClickListener { onToggleClick(position) }
            toggles += toggle
            // Width 0 with weight 1 splits the row equally, whatever the label lengths.
            addView(toggle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // With checkedPosition −1 every toggle is styled as unchecked.
        updateToggles()
    }

    /**
     * notify tells whether the change listener hears of this change.
     */
    fun setCheckedTogglePosition(position: Int, notify: Boolean) {
        // An out-of-range position, or any position with no items, changes nothing and notifies no
        // one.
        if (position !in toggles.indices) return
        checkedPosition = position
        updateToggles()
        if (notify) {
            listener?.invoke(position, true)
        }
    }

    fun setOnToggleSwitchChangeListener(listener: ((position: Int, isChecked: Boolean) -> Unit)?) {
        this.listener = listener
    }

    private fun onToggleClick(position: Int) {
        // The checked toggle stays checked when clicked again.
        if (position == checkedPosition) return
        // A user click always notifies the listener.
        setCheckedTogglePosition(position, true)
    }

    private fun createToggle(item: ItemToggle): TextView {
        val padding = DisplayUtils.convertDpToPx(8f)
        return TextView(context).apply {
            text = item.label
            gravity = Gravity.CENTER
            maxLines = 1
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setPadding(padding, padding, padding, padding)
            compoundDrawablePadding = padding
            // The icon goes on the start side, so it follows the layout direction, at its own
            // size.
            setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null)
            isClickable = true
        }
    }

    private fun updateToggles() {
        val radius = DisplayUtils.convertDpToPx(4f).toFloat()
        val strokeWidth = DisplayUtils.convertDpToPx(1f)
        toggles.forEachIndexed { position, toggle ->
            val checked = position == checkedPosition
            toggle.isSelected = checked
            toggle.setTextColor(if (checked) checkedTextColor else uncheckedTextColor)
            // Each toggle gets its own drawable: checked ones are filled with the accent color,
            // unchecked ones are transparent with an accent outline.
            toggle.background = GradientDrawable().apply {
                cornerRadius = radius
                setStroke(strokeWidth, checkedColor)
                setColor(if (checked) checkedColor else android.graphics.Color.TRANSPARENT)
            }
        }
    }
}
