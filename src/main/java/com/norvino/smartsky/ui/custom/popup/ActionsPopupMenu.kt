/*
 * Shows a list of ActionItem entries in a fixed-width popup window built on
 * PopupWindowWithMaterialTransition. The constructor builds a padded RecyclerView and sets it as
 * the content. It uses a delegation adapter whose item delegate receives a callback that dismisses
 * the popup. The epicenter override centres the transition on the anchor view's position within
 * the popup.
 */
package com.norvino.smartsky.ui.custom.popup

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.BaseDelegationAdapter
import com.norvino.smartsky.ui.adapters.delegates.ActionItemAdapterDelegate
import com.norvino.smartsky.ui.custom.ActionItem

class ActionsPopupMenu(
        context: Context,
        private val items: List<ActionItem>
) : PopupWindowWithMaterialTransition(context) {
    private val recyclerView: RecyclerView = RecyclerView(context)

    init {
        setupLayout()
    }

    private fun setupLayout() {
        val paddingVertical = DisplayUtils.convertDpToPx(8f)

        with(recyclerView) {
            // Adds 8dp of padding at top and bottom; clipToPadding false lets rows draw into that
            // padding while the list scrolls.
            setPaddingRelative(0, paddingVertical, 0, paddingVertical)
            clipToPadding = false
        }
        setContentView(recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(context)

        recyclerView.adapter = BaseDelegationAdapter(
                AdapterDelegatesManager()
                        .addDelegate(ActionItemAdapterDelegate { dismiss() })
        ).apply { items = this@ActionsPopupMenu.items }

        val width = context.resources.getDimensionPixelSize(R.dimen.popup_window_width)
        setWidth(width)
        // Height follows the content, while the width from the dimension resource is applied both
        // to the window and to the list's layout params so the two match.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        val lp = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        recyclerView.layoutParams = lp
        recyclerView.setBackgroundResource(R.drawable.popup_background)
        setContentView(recyclerView)
    }

    // Epicenter is a zero-size rect at the anchor's position relative to the popup.
    override fun calculateTransitionEpicenter(anchor: View, popupDecorView: ViewGroup, showLocation: Point): Rect {
        val anchorLocation = IntArray(2)
        val popupLocation = IntArray(2)
        // Both positions are in screen coordinates, so subtracting gives the anchor's offset
        // inside the popup decor view; e.g. an anchor at (300, 500) and a popup at (100, 200) give
        // an empty rect at (200, 300).
        anchor.getLocationOnScreen(anchorLocation)
        popupDecorView.getLocationOnScreen(popupLocation)

        val rect = Rect()
        rect.right = anchorLocation[0] - popupLocation[0]
        rect.left = rect.right
        rect.bottom = anchorLocation[1] - popupLocation[1]
        rect.top = rect.bottom
        return rect
    }
}
