/*
 * Positions the sheet only by shifting its top. The CoordinatorLayout lays the sheet out normally,
 * and onLayoutChild then moves it to the top that offsetFor gives for the current state, computed
 * from expandedOffset, collapsedOffset and the parent height. Finger drags go through a
 * ViewDragHelper, and content scrolling inside the sheet moves it through the nested-scroll
 * methods. Both paths end by picking a target state and settling there, animated by SettleRunnable
 * when there is distance to cover. Listeners hear state changes through setStateInternal and
 * positions through dispatchSlide. Until the first layout, setState only stores the state.
 */
package com.norvino.smartsky.ui.custom.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet behavior for the map's info panels. Beside the usual states it has two low ones:
 * HIDDEN (5) leaves only a strip as high as the drag view showing, and CLOSED (6) moves the sheet
 * fully off the screen. Both need a hideable sheet.
 *
 * States: 1 dragging, 2 settling, 3 expanded, 4 collapsed (peekHeight showing), 5 hidden, 6 closed.
 * The slide offset passed to callbacks is 0 when collapsed, 1 when expanded and below 0 under the
 * collapsed position, down to -1 when closed.
 */
public class CustomBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_CLOSED = 6;

    /**
     * Listens to the sheet's state and position.
     */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    /**
     * addBottomSheetCallback keeps this list free of duplicates. Dispatch iterates a copy, so a
     * callback may add or remove listeners while it is being called.
     */
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();

    /**
     * Starts collapsed. A state set before the first layout waits here until onLayoutChild places
     * the sheet.
     */
    private int state = STATE_COLLAPSED;
    private int peekHeight;
    private boolean hideable;
    private boolean skipCollapsed;

    /**
     * Filled in onLayoutChild and zero until the first layout; setPeekHeight and setDragView check
     * it before moving the sheet.
     */
    private int parentHeight;
    /**
     * Sheet tops in parent coordinates, as set by calculateOffsets. expandedOffset is never
     * negative, and collapsedOffset is never above expandedOffset.
     */
    private int expandedOffset;
    private int collapsedOffset;

    private WeakReference<V> viewRef;
    private WeakReference<View> dragViewRef;
    private ViewDragHelper dragHelper;
    /**
     * The last dy seen during one nested scroll and whether the sheet was pre-scrolled at all.
     * Both are reset in onStartNestedScroll and read in onStopNestedScroll to choose where to
     * settle.
     */
    private int lastNestedScrollDy;
    private boolean nestedScrolled;

    public CustomBottomSheetBehavior() {
    }

    public CustomBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The behavior of a view laid out by a CoordinatorLayout; throws for any other view.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> CustomBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof CustomBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with CustomBottomSheetBehavior");
        }
        return (CustomBottomSheetBehavior<V>) behavior;
    }

    public int getState() {
        return state;
    }

    /**
     * Moves the sheet to a stable state (3 to 6), animated once the sheet is laid out. Hidden and
     * closed are refused for a sheet that is not hideable.
     */
    public void setState(int state) {
        // A repeated state returns before validation, so passing the current state never throws,
        // even while dragging or settling.
        if (state == this.state) {
            return;
        }
        // Only 3 to 6 pass. The transient states 1 and 2 throw.
        if (state < STATE_EXPANDED || state > STATE_CLOSED) {
            throw new IllegalArgumentException("Illegal state argument: " + state);
        }
        if (!hideable && (state == STATE_HIDDEN || state == STATE_CLOSED)) {
            return;
        }
        V child = viewRef != null ? viewRef.get() : null;
        if (child == null) {
            // Applied in onLayoutChild.
            this.state = state;
            return;
        }
        startSettling(child, state);
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setPeekHeight(int peekHeight) {
        // Negative heights become 0. A peek of 0 puts the collapsed top at the parent's height, so
        // nothing of a collapsed sheet shows.
        this.peekHeight = Math.max(0, peekHeight);
        V child = viewRef != null ? viewRef.get() : null;
        if (child != null && parentHeight > 0) {
            calculateOffsets(child);
            // Only a collapsed sheet moves at once. In other states the new offsets take effect at
            // the next settle or layout.
            if (state == STATE_COLLAPSED) {
                ViewCompat.offsetTopAndBottom(child, collapsedOffset - child.getTop());
                dispatchSlide(child.getTop());
            }
        }
    }

    public boolean isHideable() {
        return hideable;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public boolean getSkipCollapsed() {
        return skipCollapsed;
    }

    public boolean isSkipCollapsed() {
        return skipCollapsed;
    }

    /**
     * When set, a hideable sheet dragged down from expanded goes straight to hidden.
     */
    public void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
    }

    /**
     * The sheet's top when collapsed; a top above it means the sheet is pulled up from collapsed.
     */
    public int getMaxOffset() {
        return collapsedOffset;
    }

    /**
     * The strip that stays visible while hidden is as high as this view.
     */
    public void setDragView(View dragView) {
        // With a null drag view the strip is 0 high, so a hidden sheet sits at the parent's
        // bottom, the same top as closed.
        dragViewRef = dragView != null ? new WeakReference<>(dragView) : null;
        V child = viewRef != null ? viewRef.get() : null;
        // The strip height is read from the drag view at this moment, so a drag view not yet
        // measured counts as 0 high.
        if (child != null && parentHeight > 0 && state == STATE_HIDDEN) {
            ViewCompat.offsetTopAndBottom(child, offsetFor(STATE_HIDDEN) - child.getTop());
        }
    }

    public void addBottomSheetCallback(@NonNull BottomSheetCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeBottomSheetCallback(@NonNull BottomSheetCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // The top before layout is kept so that a drag or settle in progress is not snapped back
        // by the relayout.
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        // Offsets are recomputed on every layout, so a change in sheet or parent height takes
        // effect here.
        parentHeight = parent.getHeight();
        calculateOffsets(child);
        if (viewRef == null || viewRef.get() != child) {
            viewRef = new WeakReference<>(child);
        }
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, dragCallback);
        }
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
        } else {
            // A state stored by setState before the first layout is applied here, without
            // animation and without callbacks.
            ViewCompat.offsetTopAndBottom(child, offsetFor(state) - child.getTop());
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // A closed sheet takes no touches, so the finger cannot move it out of that state.
        if (!child.isShown() || dragHelper == null || state == STATE_CLOSED) {
            return false;
        }
        // A press outside the sheet is left to the parent, so content behind the sheet still
        // receives it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && !parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
            return false;
        }
        // Otherwise the helper decides, intercepting once the movement passes its touch slop over
        // a view it may capture.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (!child.isShown() || dragHelper == null || state == STATE_CLOSED) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        return state == STATE_DRAGGING || dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Tracking starts clean for each gesture, so a gesture that never pre-scrolled the sheet
        // does not settle it when it stops.
        lastNestedScrollDy = 0;
        nestedScrolled = false;
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && state != STATE_CLOSED;
    }

    /**
     * Scrolling content first moves the sheet: up until it is expanded, and down once the content
     * is at its top.
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            return;
        }
        int currentTop = child.getTop();
        int newTop = currentTop - dy;
        // A hideable sheet may go down to the parent's bottom; otherwise it goes no lower than
        // collapsed.
        int lowest = hideable ? parentHeight : collapsedOffset;
        if (dy > 0) {
            // Example: with top 450, expandedOffset 400 and dy 80, newTop is 370. Only 50 is
            // consumed, the sheet stops at 400, and the content scrolls the remaining 30.
            if (newTop < expandedOffset) {
                consumed[1] = currentTop - expandedOffset;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                setStateInternal(STATE_EXPANDED);
            } else {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                setStateInternal(STATE_DRAGGING);
            }
        } else if (dy < 0 && !target.canScrollVertically(-1)) {
            if (newTop <= lowest) {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
            } else {
                // Clamped at the lowest top so the sheet never goes below it; the rest of dy stays
                // with the content.
                consumed[1] = currentTop - lowest;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
            }
            setStateInternal(STATE_DRAGGING);
        }
        dispatchSlide(child.getTop());
        lastNestedScrollDy = dy;
        nestedScrolled = true;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                   @NonNull View target, int type) {
        if (!nestedScrolled) {
            return;
        }
        nestedScrolled = false;
        if (child.getTop() == expandedOffset) {
            setStateInternal(STATE_EXPANDED);
            return;
        }
        int targetState;
        if (lastNestedScrollDy > 0) {
            targetState = child.getTop() < collapsedOffset ? STATE_EXPANDED : STATE_COLLAPSED;
        } else if (lastNestedScrollDy < 0) {
            // Example, with collapsedOffset 800, hideable on and skipCollapsed off: a downward
            // stop at top 600 settles collapsed, and one at 850 settles hidden.
            targetState = stateBelow(child.getTop());
        } else {
            targetState = nearestState(child.getTop());
        }
        startSettling(child, targetState);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                    @NonNull View target, float velocityX, float velocityY) {
        // While the sheet is not expanded, a fling moves the sheet rather than the content.
        return state != STATE_EXPANDED;
    }

    /**
     * Needs parentHeight from the current layout. A sheet taller than the parent expands with its
     * top at the parent's top edge.
     */
    private void calculateOffsets(V child) {
        expandedOffset = Math.max(0, parentHeight - child.getHeight());
        // Example: parent 1000, sheet 600 and peek 200 give expanded 400 and collapsed 800. A peek
        // of 700 would give 300, so collapsed is raised to 400 and equals expanded.
        collapsedOffset = Math.max(parentHeight - peekHeight, expandedOffset);
    }

    private int offsetFor(int state) {
        switch (state) {
            case STATE_EXPANDED:
                return expandedOffset;
            case STATE_HIDDEN:
                View dragView = dragViewRef != null ? dragViewRef.get() : null;
                int visible = dragView != null ? dragView.getHeight() : 0;
                // Example: parent 1000, collapsed 800 and a drag view 60 high give a hidden top of
                // 940. A drag view taller than the peek cannot lift hidden above collapsed.
                return Math.max(collapsedOffset, parentHeight - visible);
            case STATE_CLOSED:
                return parentHeight;
            case STATE_COLLAPSED:
            default:
                return collapsedOffset;
        }
    }

    /**
     * The next stable state below the given top, for a sheet moving down.
     */
    private int stateBelow(int top) {
        // With both skipCollapsed and hideable set, collapsed is skipped from any height, not only
        // from expanded.
        if (top < collapsedOffset && !(skipCollapsed && hideable)) {
            return STATE_COLLAPSED;
        }
        // At or below the collapsed top, a hideable sheet goes to hidden. Neither this method nor
        // nearestState picks closed, so closed is reached only through setState.
        return hideable ? STATE_HIDDEN : STATE_COLLAPSED;
    }

    private int nearestState(int top) {
        int[] candidates = hideable
                ? new int[]{STATE_EXPANDED, STATE_COLLAPSED, STATE_HIDDEN}
                : new int[]{STATE_EXPANDED, STATE_COLLAPSED};
        // Example: expanded 400, collapsed 800, hidden 940 and top 880 give distances 480, 80 and
        // 60, so hidden is picked. Ties keep the earlier candidate.
        int nearest = STATE_COLLAPSED;
        int distance = Integer.MAX_VALUE;
        for (int candidate : candidates) {
            if (candidate == STATE_COLLAPSED && skipCollapsed && hideable) {
                continue;
            }
            int d = Math.abs(top - offsetFor(candidate));
            if (d < distance) {
                distance = d;
                nearest = candidate;
            }
        }
        return nearest;
    }

    private void startSettling(V child, int targetState) {
        int top = offsetFor(targetState);
        // smoothSlideViewTo returns false when there is no distance to cover; the sheet is then
        // placed at once, and position, slide and state are reported in that order.
        if (dragHelper != null && dragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            setStateInternal(STATE_SETTLING);
            ViewCompat.postOnAnimation(child, new SettleRunnable(child, targetState));
        } else {
            ViewCompat.offsetTopAndBottom(child, top - child.getTop());
            dispatchSlide(child.getTop());
            setStateInternal(targetState);
        }
    }

    private void setStateInternal(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        V child = viewRef != null ? viewRef.get() : null;
        if (child == null) {
            return;
        }
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(child, state);
        }
    }

    private void dispatchSlide(int top) {
        V child = viewRef != null ? viewRef.get() : null;
        if (child == null || callbacks.isEmpty()) {
            return;
        }
        float slideOffset;
        // Below collapsed, the offset runs from 0 down to -1 at the parent's bottom; above it,
        // from 0 up to 1 at expanded. Example: collapsed 800 and parent 1000 with top 900 give
        // -0.5; expanded 400 with top 600 gives 0.5.
        if (top > collapsedOffset) {
            int range = parentHeight - collapsedOffset;
            slideOffset = range == 0 ? -1f : (float) (collapsedOffset - top) / range;
        } else {
            int range = collapsedOffset - expandedOffset;
            slideOffset = range == 0 ? 0f : (float) (collapsedOffset - top) / range;
        }
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onSlide(child, slideOffset);
        }
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the sheet itself can be grabbed, and not during an animated settle.
            return viewRef != null && viewRef.get() == child && state != STATE_SETTLING;
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            // Only the start of a drag is reported here; the end state comes from onViewReleased.
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(STATE_DRAGGING);
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            dispatchSlide(top);
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int top = releasedChild.getTop();
            int target;
            // A negative yvel is an upward fling. From below collapsed it stops at collapsed
            // rather than jumping to expanded.
            if (yvel < 0) {
                target = top > collapsedOffset ? STATE_COLLAPSED : STATE_EXPANDED;
            } else if (yvel > 0) {
                target = stateBelow(top);
            } else {
                target = nearestState(top);
            }
            int targetTop = offsetFor(target);
            // ViewDragHelper allows settleCapturedViewAt only inside the release callback;
            // startSettling uses smoothSlideViewTo instead.
            if (dragHelper.settleCapturedViewAt(releasedChild.getLeft(), targetTop)) {
                setStateInternal(STATE_SETTLING);
                ViewCompat.postOnAnimation(releasedChild, new SettleRunnable(releasedChild, target));
            } else {
                // The sheet is already at the target top, so the state is set at once.
                setStateInternal(target);
            }
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            int lowest = hideable ? parentHeight : collapsedOffset;
            // Example: expanded 400, collapsed 800, parent 1000. A drag to top 350 is held at 400,
            // and a drag to 950 is held at 800 unless the sheet is hideable.
            return Math.max(expandedOffset, Math.min(top, lowest));
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // ViewDragHelper uses this range for its slop checks and to scale settle durations; it
            // equals the distance the vertical clamp allows.
            return hideable ? parentHeight - expandedOffset : collapsedOffset - expandedOffset;
        }
    };

    /**
     * Runs once per animation frame while the helper settles. The sheet stays in STATE_SETTLING
     * until the last frame, when targetState is reported.
     */
    private class SettleRunnable implements Runnable {
        private final View view;
        private final int targetState;

        SettleRunnable(View view, int targetState) {
            this.view = view;
            this.targetState = targetState;
        }

        @Override
        public void run() {
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this);
            } else {
                setStateInternal(targetState);
            }
        }
    }
}
