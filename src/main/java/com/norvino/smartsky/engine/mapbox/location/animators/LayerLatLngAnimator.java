/*
 * Animates the location layer's position between two LatLng points. On each frame, the
 * interpolated point goes to every layer listener through onNewLatLngValue.
 */
package com.norvino.smartsky.engine.mapbox.location.animators;

import android.animation.ValueAnimator;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class LayerLatLngAnimator extends LatLngAnimator<BaseLocationAnimator.OnLayerAnimationsValuesChangeListener> {

    public LayerLatLngAnimator(LatLng previous, LatLng target,
                               List<BaseLocationAnimator.OnLayerAnimationsValuesChangeListener> updateListeners) {
        super(previous, target, updateListeners);
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        for (BaseLocationAnimator.OnLayerAnimationsValuesChangeListener listener : updateListeners) {
            // All listeners on a frame receive the same LatLng object, taken directly from the
            // animator.
            listener.onNewLatLngValue((LatLng) animation.getAnimatedValue());
        }
    }

    @Override
    int provideAnimatorType() {
        // Type id reported to the base class. The camera-side LatLng animator reports 1.
        return 0;
    }
}
