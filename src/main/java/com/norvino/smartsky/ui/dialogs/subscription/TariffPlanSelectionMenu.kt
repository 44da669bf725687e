/*
 * Shows a popup list of tariff plans and reports the one the user picks. The list is built once at
 * construction: TariffPlanItemAdapterDelegate renders each row, and a tap calls the callback and
 * then closes the popup. showAtLocation centres the popup horizontally on the anchor, plus caller
 * offsets. calculateTransitionEpicenter starts the transition at the anchor's top centre.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.BaseDelegationAdapter
import com.norvino.smartsky.ui.custom.popup.PopupWindowWithMaterialTransition

class TariffPlanSelectionMenu(context: Context, private val subscriptionVariants: List<TariffPlanItem>,
                              private val onSubscriptionSelected: (TariffPlanItem) -> Unit
) : PopupWindowWithMaterialTransition(context) {

    private val recyclerView = RecyclerView(context)

    init {
        setupLayout()
    }

    private fun setupLayout() {
        val vPadding = DisplayUtils.convertDpToPx(POPUP_V_PADDING)
        recyclerView.setPaddingRelative(0, vPadding, 0, vPadding)
        // Lets rows scroll through the vertical padding instead of being cut off at its edge.
        recyclerView.clipToPadding = false
        contentView = recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = BaseDelegationAdapter(
                AdapterDelegatesManager()
                        .addDelegate(TariffPlanItemAdapterDelegate { subscription ->
                            onSubscriptionSelected.invoke(subscription)
                            // The caller is told of the choice before the popup closes.
                            dismiss()
                        })
        ).apply { setItems(subscriptionVariants) }

        // Width is in pixels after conversion and must be set before it is copied into the layout
        // params below.
        width = DisplayUtils.convertDpToPx(POPUP_WIDTH)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        recyclerView.layoutParams = ViewGroup.LayoutParams(width, height)
        recyclerView.setBackgroundResource(R.drawable.popup_background)
        contentView = recyclerView
    }

    fun showAtLocation(anchorView: View, padding: IntArray) {
        val loc = IntArray(2)
        anchorView.getLocationOnScreen(loc)
        // padding needs at least two entries (x then y offset). Example: a 300px anchor and a
        // 720px popup give x = (300 - 720) / 2 = -210, plus padding[0], so the popup centre lines
        // up with the anchor centre.
        val x = (anchorView.width - width) / 2 + padding[0]
        val y = padding[1]
        val popupLocation = Point(loc[0], loc[1])
        popupLocation.offset(x, y)
        showAtLocation(anchorView, Gravity.NO_GRAVITY, popupLocation)
    }

    override fun calculateTransitionEpicenter(anchor: View, popupDecorView: ViewGroup, showLocation: Point): Rect {
        val loc = IntArray(2)
        val popupDecorViewLoc = IntArray(2)
        anchor.getLocationOnScreen(loc)
        popupDecorView.getLocationOnScreen(popupDecorViewLoc)
        return Rect().apply {
            // A zero-size rect at the anchor's top centre, expressed relative to the popup decor
            // view, so the transition grows out of the anchor.
            left = loc[0] - popupDecorViewLoc[0] + anchor.width / 2
            right = left
            top = loc[1] - popupDecorViewLoc[1]
            bottom = top
        }
    }

    companion object {
        private const val POPUP_V_PADDING = 8f
        private const val POPUP_WIDTH = 240F
    }
}
