/*
 * Fills a horizontal container with action buttons until a width budget runs out, then collects
 * the rest in an overflow popup. Each addAction inflates and measures a button and adds it only if
 * enough width stays free for the overflow button; every placed button's width is subtracted from
 * maxCapacity. The first button that does not fit adds the overflow button, and every later action
 * goes straight to overflowItems. The popup reads that list when tapped, and the order of calls
 * decides which actions stay visible.
 */
package com.norvino.smartsky.ui.custom

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.ui.custom.popup.ActionsPopupMenu

/**
 * maxCapacity is in pixels, since it is compared with measured widths, and it shrinks as buttons
 * are placed.
 */
class CustomActionBarBuilder (container: LinearLayout, private  var maxCapacity:Int){

        private val actionsContainer:ViewGroup
        private val context:Context
        private val layoutInflater: LayoutInflater

        private val overflowButtonWidth:Int
        private val overflowItems:MutableList<ActionItem> = mutableListOf()

        init {
            actionsContainer = container
            context = container.context
            layoutInflater = LayoutInflater.from(context)

            // Width reserved so the overflow button always fits after the last placed button.
            overflowButtonWidth = DisplayUtils.convertDpToPx(DIMEN_OVERFLOW)
        }

        /**
         * Overflow mode never ends, because items are never removed from the list.
         */
        private fun isOverflow(): Boolean = overflowItems.isNotEmpty()


        fun addAction(action: ActionItem) :CustomActionBarBuilder{
            val actionTitle=action.name
            val drawable=action.icon
            val clickListener=action.clickListener

            if(isOverflow()){
                overflowItems.add(action)
            }else{
                val actionView = layoutInflater
                    .inflate(R.layout.item_action_button, actionsContainer, false) as TextView
                // Only the first placed button gets the accent background.
                if(actionsContainer.childCount==0) {
                    actionView.setBackgroundResource(R.drawable.button_background_accent)
                }else{
                    actionView.setBackgroundResource(R.drawable.button_background)
                }
                actionView.setText(actionTitle)
                setIcon(actionView, drawable)
                actionView.setOnClickListener { clickListener() }

                // Unconstrained measurement gives the button's natural width for the room check.
                actionView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val actionViewWithLeftlable = actionView as View

                // Example: with maxCapacity 500, a 216 px reserve (72 dp at 3x) and a 300 px
                // button, 200 is not greater than 216, so the button goes to overflow.
                if(isRoom(actionViewWithLeftlable)){
                    actionsContainer.addView(actionViewWithLeftlable)
                    maxCapacity -= actionView.measuredWidth
                }else {
                    addOverflowButton()
                    // The action that did not fit becomes the first overflow entry.
                    overflowItems.add(action)
                }
            }
            return this
        }

        private fun isRoom(actionView: View): Boolean {
            val remains = maxCapacity - actionView.measuredWidth
            // Strict comparison: leftover width exactly equal to the reserve counts as no room.
            return remains > overflowButtonWidth
        }

        private fun addOverflowButton() {
            val overflowButton = layoutInflater.inflate(
                R.layout.layout_overflow_button,
                actionsContainer, false)

            // A full-width wrapper with END gravity pushes the overflow button to the far end of
            // the container.
            val wrapper = FrameLayout(context)
            val wrapperLayoutParams =FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = DisplayUtils.convertDpToPx(8f)
                rightMargin = DisplayUtils.convertDpToPx(8f)
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
            wrapper.addView(overflowButton, wrapperLayoutParams)

            val wrapperParams =LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL

            }
            actionsContainer.addView(wrapper, wrapperParams)

            // The popup is built at tap time, so actions added after this button are included.
            overflowButton.setOnClickListener { overflowButtonView-> showOverflowMenu(overflowButtonView) }
        }

        private fun showOverflowMenu(overflowButtonView: View) {
            val overflowButtonlocation = IntArray(2)
            overflowButtonView.getLocationOnScreen(overflowButtonlocation)
            val showLocation = Point(overflowButtonlocation[0], overflowButtonlocation[1])

            val popupMenuWidth= context.resources.getDimensionPixelSize(R.dimen.popup_window_width)

            // Shadows the reserved-width field and assumes a 40 dp button.
            val overflowButtonWidth = DisplayUtils.convertDpToPx(40f)
            // Shifting x left by the popup width minus 20 dp places the popup's right edge at the
            // button's centre; y moves down by 40 dp to sit below the button.
            showLocation.offset(-(popupMenuWidth-overflowButtonWidth/2),
                overflowButtonWidth)
            ActionsPopupMenu(context,overflowItems)
                .showAtLocation(overflowButtonView, Gravity.NO_GRAVITY, showLocation)
        }

        private fun setIcon(view: TextView, drawable: Int) {
            // The icon sits on the left at its intrinsic size; 0 leaves the other sides empty.
            view.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
        }

    companion object {
        private const val DIMEN_OVERFLOW = 72f
    }
}
