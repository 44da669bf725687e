package com.norvino.smartsky.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class BottomSheetListView extends ListView {

    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Prevent scroll view to capture the touch event when list view can scroll vertically.
        if (canScrollVertically(this)) {
            // Keeps parents such as a bottom sheet from taking the gesture while the list is
            // scrolled away from its top.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Always take the touch events away from the child rows.
        return true;
    }

    /**
     * Return whether the list is scrolled away from its top.
     */
    public boolean canScrollVertically(AbsListView absListView) {
        if (absListView == null) {
            return false;
        }

        // An empty list has no first child to measure, so it counts as not scrolled.
        if (absListView.getChildCount() <= 0) {
            return false;
        }

        boolean fromTop;
        // The list is at its top only when item 0 is first visible and flush with the top edge.
        if (absListView.getFirstVisiblePosition() == 0 && absListView.getChildAt(0).getTop() == 0) {
            fromTop = false;
        } else {
            fromTop = true;
        }

        boolean fromButtom = false;
        // fromButtom can only be set when fromTop already holds, so the method returns fromTop.
        if (fromTop && getLastVisiblePosition() == absListView.getChildCount()) {
            fromButtom = true;
        }

        return !(!fromTop && !fromButtom);
    }
}
