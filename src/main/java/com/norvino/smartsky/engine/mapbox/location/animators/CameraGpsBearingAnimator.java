/*
 * Animates a GPS bearing between two Float values for the camera. On each animation frame, the
 * current interpolated value goes to every registered camera listener through
 * onNewGpsBearingValue.
 */
package com.norvino.smartsky.engine.mapbox.location.animators;

import android.animation.ValueAnimator;

import java.util.List;

public class CameraGpsBearingAnimator extends FloatValueAnimator<BaseLocationAnimator.OnCameraAnimationsValuesChangeListener> {
    public CameraGpsBearingAnimator(Float previous, Float target, List<BaseLocationAnimator.OnCameraAnimationsValuesChangeListener> updateListeners) {
        super(previous, target, updateListeners);
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        // Listeners are called in list order, once per frame, with the same value.
        for (BaseLocationAnimator.OnCameraAnimationsValuesChangeListener listener : updateListeners) {
            listener.onNewGpsBearingValue((Float) animation.getAnimatedValue());
        }
    }

    @Override
    int provideAnimatorType() {
        // Type id reported to the base class. The layer-side bearing animator reports 2 instead.
        return 3;
    }
}
