package com.norvino.smartsky.engine.mapbox.location.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.List;

/**
 * A Float camera animator that reports its outcome to a map callback: onCancel when it is
 * cancelled, onFinish when it runs to the end. A null callback is allowed.
 */
public abstract class CameraAnimatorAdapter extends FloatValueAnimator<BaseLocationAnimator.OnCameraAnimationsValuesChangeListener> {

    CameraAnimatorAdapter(Float previous, Float target,
                          List<BaseLocationAnimator.OnCameraAnimationsValuesChangeListener> updateListeners,
                          final MapboxMap.CancelableCallback cancelableCallback) {
        super(previous, target, updateListeners);
        if (cancelableCallback != null) {
            addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                    cancelableCallback.onCancel();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A cancelled animation ends too; it has been reported already.
                    if (!cancelled) {
                        cancelableCallback.onFinish();
                    }
                }
            });
        }
    }
}
