/*
 * Animates a pulse radius between two Float values. On each frame, the interpolated radius goes to
 * every layer listener through onNewPulseRadiusValue.
 */
package com.norvino.smartsky.engine.mapbox.location.animators;

import android.animation.ValueAnimator;

import java.util.List;

public class PulseAnimator extends FloatValueAnimator<BaseLocationAnimator.OnLayerAnimationsValuesChangeListener> {

    public PulseAnimator(Float previous, Float target,
                         List<BaseLocationAnimator.OnLayerAnimationsValuesChangeListener> updateListeners) {
        super(previous, target, updateListeners);
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        for (BaseLocationAnimator.OnLayerAnimationsValuesChangeListener listener : updateListeners) {
            // Each listener in the list gets the same Float for a given frame.
            listener.onNewPulseRadiusValue((Float) animation.getAnimatedValue());
        }
    }

    @Override
    int provideAnimatorType() {
        // Type id reported to the base class, shared with LayerPulseAnimator.
        return 5;
    }
}
