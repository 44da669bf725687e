package com.norvino.smartsky.ui.adapters.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView.ItemDecoration that draws a divider at the vertical end of
 * RecyclerView items within a section view type group.
 *
 * When drawing the divider, view types set to zero are skipped (zero indicates a section
 * view type which we don't want to draw a divider under), as is the last item.
 *
 */
class SectionDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val TAG = "DividerItem"

    private var divider: Drawable? = null

    private val mBounds = Rect()
    private var startOffset = 0
    private var endOffset = 0

    init {
        // If this is null, onDrawOver draws nothing.
        divider = context.resources.getDrawable(android.R.drawable.divider_horizontal_dark)
        if (divider == null) {
            Log.w(
                TAG,
                "@android:drawable/divider_horizontal_dark was not set in the theme used for this "
                        + "DividerItemDecoration. Please set that attribute all call setDrawable()"
            )
        }

    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || divider == null) {
            return
        }
        draw(c, parent)
    }

    private fun draw(canvas: Canvas, parent: RecyclerView) {
        // Paired with restore below so the clip does not leak into later drawing on this canvas.
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding, dividers span only the inner width and are clipped out of the
        // padding. Otherwise they span the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val childCount : Int = parent.childCount
        if(childCount > 0) {
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                // This holds the adapter position, not a view type. Views being removed give
                // NO_POSITION (-1), which the range check skips.
                val viewType = parent.getChildAdapterPosition(child)
                val adapter : RecyclerView.Adapter<*>? = parent.adapter

                if(null != adapter && viewType >= 0 && viewType < adapter.itemCount) {
                    val viewTypeId : Int = adapter.getItemViewType(viewType)
                    // no divider below the last item or below a section view type
                    val nextViewType = viewType + 1
                    // Example: with itemCount 5, position 4 gives next 5, which is not below 5, so
                    // the last item gets no divider.
                    if((nextViewType < adapter.itemCount) && (viewTypeId != 0)) {
                        parent.getDecoratedBoundsWithMargins(child, mBounds)
                        // Adding translationY keeps the divider on items that are animating.
                        val bottom = mBounds.bottom + Math.round(child.translationY)
                        // The divider sits inside the item's bottom edge, over its content,
                        // because no item offsets reserve space for it.
                        val top = bottom - divider!!.intrinsicHeight
                        divider!!.setBounds(left + startOffset, top, right - endOffset, bottom)
                        divider!!.draw(canvas)
                    }
                }
            }
        }


        canvas.restore()
    }

    /**
     * In pixels; it only takes effect on the next draw.
     */
    fun setStartOffset(startOffset: Int) {
        this.startOffset = startOffset
    }

    fun setEndOffset(endOffset: Int) {
        this.endOffset = endOffset
    }

}
