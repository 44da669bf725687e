/*
 * Draws a horizontal divider over a RecyclerView at the bottom edge of each child whose next
 * adapter item has the same view type. The divider starts as a platform drawable unless
 * setDrawable replaces it. The start and end offsets inset it from the left and right edges.
 * onDrawOver skips all drawing while the list has no layout manager or no drawable is set.
 */
package com.norvino.smartsky.ui.adapters.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "DividerItem";
    /**
     * Scratch rectangle that draw refills with each child's decorated bounds.
     */
    private final Rect mBounds = new Rect();
    private Drawable divider;
    private int startOffset;

    private int endOffset;


    public HorizontalDividerDecoration(Context context) {

        divider = context.getResources().getDrawable(android.R.drawable.divider_horizontal_dark);
        // A missing drawable is only logged; onDrawOver then draws nothing until setDrawable
        // supplies one.
        if (divider == null) {
            Log.w(
                    TAG,
                    "@android:drawable/divider_horizontal_dark was not set in the theme used for this "
                            + "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
    }

    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }

        divider = drawable;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        draw(c, parent);
    }

    private void draw(Canvas canvas, RecyclerView parent) {
        // Saved so that the padding clip applied below is undone by the restore at the end and
        // does not affect later drawing.
        canvas.save();
        final int left;
        final int right;

        // With clipToPadding, dividers span only the padded content area and the canvas is clipped
        // to it; otherwise they span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children with no adapter position, such as those being removed, report -1 and are
            // skipped, as is any stale position past the item count.
            if (position < 0 || position >= parent.getAdapter().getItemCount()) {
                continue;
            }
            int itemType = parent.getAdapter().getItemViewType(position);

            // A divider is drawn only between consecutive items of the same view type
            if (position + 1 < parent.getAdapter().getItemCount()) {
                int itemTypeAbove = parent.getAdapter().getItemViewType(position + 1);
                if (itemType == itemTypeAbove) {
                    parent.getDecoratedBoundsWithMargins(child, mBounds);
                    // Adding translationY keeps the divider with the child while it animates. For
                    // example, a bounds bottom of 200, a translation of 10.4 and a 2px divider
                    // give bottom 210 and top 208.
                    final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                    final int top = bottom - divider.getIntrinsicHeight();
                    // Both offsets default to zero, so without the setters the divider runs from
                    // left to right.
                    divider.setBounds(startOffset + left, top, right - endOffset, bottom);
                    divider.draw(canvas);
                }
            }
        }
        canvas.restore();
    }

    public void setStartOffset(int offsetStart) {
        this.startOffset = offsetStart;
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }
}
