/*
 * Package-private animator that interpolates a Float between a previous and a target value for
 * layer animation listeners. It is registered under type id 5.
 */
package com.norvino.smartsky.engine.mapbox.location.animators;

import android.animation.ValueAnimator;

import java.util.List;

/**
 * Visible only within this package, unlike PulseAnimator, which takes the same constructor
 * arguments and reports the same type id.
 */
class LayerPulseAnimator extends FloatValueAnimator<BaseLocationAnimator.OnLayerAnimationsValuesChangeListener> {

    LayerPulseAnimator(Float previous, Float target,
                       List<BaseLocationAnimator.OnLayerAnimationsValuesChangeListener> updateListeners) {
        super(previous, target, updateListeners);
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        for (BaseLocationAnimator.OnLayerAnimationsValuesChangeListener listener : updateListeners) {
        }
    }

    @Override
    int provideAnimatorType() {
        return 5;
    }
}
