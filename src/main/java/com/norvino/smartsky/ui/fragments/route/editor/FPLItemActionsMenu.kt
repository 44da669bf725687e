/*
 * Shows a list of route-item actions in a popup whose content is a RecyclerView. Each row's click
 * goes to the caller's listener, and then the popup closes. The constructor runs setupLayout once
 * to set the padding, the adapter, a fixed width from a dimension resource and a wrap-content
 * height. The epicenter override makes the show transition start from the anchor's top-left
 * corner, measured relative to the popup's decor view.
 */
package com.norvino.smartsky.ui.fragments.route.editor

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.models.fpl.FplItemAction
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.BaseDelegationAdapter
import com.norvino.smartsky.ui.adapters.delegates.FPLItemActionAdapterDelegate
import com.norvino.smartsky.ui.custom.popup.PopupWindowWithMaterialTransition

class FPLItemActionsMenu(context: Context, private val actions: List<FplItemAction>,
                    private val clickListener: (FplItemAction) -> Unit) :
        PopupWindowWithMaterialTransition(context) {

    private val recyclerView = RecyclerView(context)

    init {
        setupLayout(context)
    }

    private fun setupLayout(context: Context) {
        val paddingV = DisplayUtils.convertDpToPx(8f)
        recyclerView.setPaddingRelative(0, paddingV, 0, paddingV)
        // Rows can scroll into the vertical padding instead of being clipped at its edge.
        recyclerView.clipToPadding = false
        contentView = recyclerView

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = BaseDelegationAdapter(
                AdapterDelegatesManager()
                        .addDelegate(FPLItemActionAdapterDelegate { item ->
                            clickListener.invoke(item)
                            // The listener runs before dismiss, so one tap both reports the chosen
                            // action and closes the menu.
                            dismiss()
                        })
        ).apply {
            setItems(actions)
        }

        val width = context.resources.getDimensionPixelSize(R.dimen.popup_window_width)
        this.width = width
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Matching layout params keep the RecyclerView's measured width equal to the popup width
        // set just above.
        val layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        recyclerView.layoutParams = layoutParams
        recyclerView.setBackgroundResource(R.drawable.popup_background)
        contentView = recyclerView
    }

    override fun calculateTransitionEpicenter(anchor: View, popupDecorView: ViewGroup,
                                              showLocation: Point): Rect {
        val anchorScreenLocation = IntArray(2)
        val decorScreenLocation = IntArray(2)

        anchor.getLocationOnScreen(anchorScreenLocation)
        popupDecorView.getLocationOnScreen(decorScreenLocation)

        // The rect has zero size, with left equal to right and top equal to bottom. For example,
        // an anchor at screen (300, 500) and a decor at (100, 200) give the point (200, 300).
        return Rect().apply {
            right = anchorScreenLocation[0] - decorScreenLocation[0]
            left = right
            bottom = anchorScreenLocation[1] - decorScreenLocation[1]
            top = bottom
        }
    }
}
