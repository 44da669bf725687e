/*
 * Animates a camera position between two LatLng points. On each frame, the interpolated point goes
 * to every camera listener through onNewLatLngValue.
 */
package com.norvino.smartsky.engine.mapbox.location.animators;

import android.animation.ValueAnimator;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class CameraLatLngAnimator extends LatLngAnimator<BaseLocationAnimator.OnCameraAnimationsValuesChangeListener> {

    public CameraLatLngAnimator(LatLng previous, LatLng target,
                                List<BaseLocationAnimator.OnCameraAnimationsValuesChangeListener> updateListeners) {
        super(previous, target, updateListeners);
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        for (BaseLocationAnimator.OnCameraAnimationsValuesChangeListener listener : updateListeners) {
            // The animated value is handed over as produced, not copied. Every listener on this
            // frame receives the same LatLng object.
            listener.onNewLatLngValue((LatLng) animation.getAnimatedValue());
        }
    }

    @Override
    int provideAnimatorType() {
        // Type id reported to the base class. The layer-side LatLng animator reports 0.
        return 1;
    }
}
