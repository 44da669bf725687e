// Stand-in for the rambler swipe layout (ru.rambler.libs.swipe_layout.SwipeLayout): a row that slides sideways to reveal the views at its sides.
package ru.rambler.libs.swipe_layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Children are told apart by their android:layout_gravity: a child with gravity left/start sits
 * just left of the content and is revealed by a swipe to the right, a child with gravity
 * right/end sits just right of the content and is revealed by a swipe to the left, every other
 * child is the content and fills the row. The offset is how far the content is moved, in pixels:
 * negative while the right side is revealed, positive while the left side is, 0 when closed.
 */
public class SwipeLayout extends FrameLayout {
    private static final long ANIMATION_DURATION_MS = 200;

    private final int touchSlop;

    private boolean swipeEnabled = true;
    private int offset;

    private boolean dragging;
    private float downX;
    private float downY;
    private float lastX;
    private ValueAnimator animator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Moves the content at once; the value is kept within the widths of the side views.
     */
    public void setOffset(int offset) {
        stopAnimation();
        moveTo(offset);
    }

    /**
     * Slides the content back to closed.
     */
    public void animateReset() {
        animateTo(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        offset = clamp(offset);
        layoutChildren();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfSwiped(event);
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfSwiped(event);
                }
                if (dragging) {
                    float x = event.getX();
                    setOffset(offset + Math.round(x - lastX));
                    lastX = x;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    private void startDragIfSwiped(MotionEvent event) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            lastX = event.getX();
            stopAnimation();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * After a drag a side is left open when more than half of it shows, else the row closes.
     */
    private void settle() {
        int target = 0;
        if (offset < 0) {
            int width = sideWidth(Gravity.RIGHT);
            if (-offset > width / 2) {
                target = -width;
            }
        } else if (offset > 0) {
            int width = sideWidth(Gravity.LEFT);
            if (offset > width / 2) {
                target = width;
            }
        }
        animateTo(target);
    }

    private void animateTo(int target) {
        stopAnimation();
        target = clamp(target);
        if (target == offset) {
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(animation -> moveTo((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    private void moveTo(int newOffset) {
        // Before the first layout the side widths are unknown, so the value is kept as given and
        // clamped in onLayout.
        offset = isLaidOut() ? clamp(newOffset) : newOffset;
        if (isLaidOut()) {
            layoutChildren();
            invalidate();
        } else {
            requestLayout();
        }
    }

    private int clamp(int value) {
        return Math.max(-sideWidth(Gravity.RIGHT), Math.min(sideWidth(Gravity.LEFT), value));
    }

    private int horizontalGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return Gravity.NO_GRAVITY;
        }
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        int horizontal = absolute & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT ? horizontal : Gravity.NO_GRAVITY;
    }

    private int sideWidth(int side) {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && horizontalGravity(child) == side) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    private void layoutChildren() {
        int contentLeft = getPaddingLeft() + offset;
        int contentRight = getWidth() - getPaddingRight() + offset;
        int top = getPaddingTop();
        int nextRight = contentRight;
        int nextLeft = contentLeft;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            switch (horizontalGravity(child)) {
                case Gravity.RIGHT:
                    child.layout(nextRight, top, nextRight + width, top + height);
                    nextRight += width;
                    break;
                case Gravity.LEFT:
                    child.layout(nextLeft - width, top, nextLeft, top + height);
                    nextLeft -= width;
                    break;
                default:
                    child.layout(contentLeft, top, contentLeft + width, top + height);
                    break;
            }
        }
    }
}
