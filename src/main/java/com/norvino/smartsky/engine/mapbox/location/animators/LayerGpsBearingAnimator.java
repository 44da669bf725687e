/*
 * Animates a GPS bearing between two Float values for the location layer. On each frame, the
 * interpolated value goes to every layer listener through onNewGpsBearingValue.
 */
package com.norvino.smartsky.engine.mapbox.location.animators;

import android.animation.ValueAnimator;

import java.util.List;

public class LayerGpsBearingAnimator extends FloatValueAnimator<BaseLocationAnimator.OnLayerAnimationsValuesChangeListener> {

    public LayerGpsBearingAnimator(Float previous, Float target,
                                   List<BaseLocationAnimator.OnLayerAnimationsValuesChangeListener> updateListeners) {
        super(previous, target, updateListeners);
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        for (BaseLocationAnimator.OnLayerAnimationsValuesChangeListener listener : updateListeners) {
            // The cast to Float matches the Float previous and target values given to the
            // constructor.
            listener.onNewGpsBearingValue((Float) animation.getAnimatedValue());
        }
    }

    @Override
    int provideAnimatorType() {
        // Type id reported to the base class. The camera-side bearing animator reports 3.
        return 2;
    }
}
