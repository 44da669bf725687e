/*
 * Throttles a ValueAnimator's frame callbacks to a maximum rate. It registers itself as its own
 * update listener and drops frames that arrive sooner than the minimum interval after the last
 * forwarded one. It forwards the remaining frames, plus a final end-of-animation frame, to one
 * AnimationUpdateListener.
 */
package com.norvino.smartsky.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public class DiscreteAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    private AnimationUpdateListener updateListener;

    private final double minUpdateInterval;
    private long timeElapsed;

    public DiscreteAnimator(int maxAnimationFps) {
        // The minimum gap between forwarded frames is in nanoseconds to match System.nanoTime; for
        // 60 fps it is 1e9 / 60 ≈ 16,666,667 ns.
        minUpdateInterval = (1000.0 * 1000 * 1000) / maxAnimationFps;
        addUpdateListener(this);
        addListener(new AnimatorListener());
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        long timeNow = System.nanoTime();
        if ((timeNow - timeElapsed) < minUpdateInterval) {
            return;
        }

        postUpdates(animation);
        // The interval is measured from the time this frame arrived, not from when the listener
        // finished.
        timeElapsed = timeNow;
    }

    private void postUpdates(ValueAnimator animation) {
        if (updateListener != null) {
            updateListener.onAnimationUpdate(animation);
        }
    }

    public void setUpdateListener(AnimationUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public interface AnimationUpdateListener {
        void onAnimationUpdate(ValueAnimator animation);
    }

    private class AnimatorListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            // This frame is forwarded without the interval check, so the listener sees the final
            // value even if the last regular frame was throttled.
            postUpdates((ValueAnimator) animation);
        }
    }
}
