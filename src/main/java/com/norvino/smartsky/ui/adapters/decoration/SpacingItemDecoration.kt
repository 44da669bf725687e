package com.norvino.smartsky.ui.adapters.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps items apart: each item gets half of the spacing on each side, so two neighbours are the
 * whole spacing apart. Spacings are in pixels.
 */
class SpacingItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val horizontal = horizontalSpacing / 2
        val vertical = verticalSpacing / 2
        outRect.set(horizontal, vertical, horizontal, vertical)
    }
}
