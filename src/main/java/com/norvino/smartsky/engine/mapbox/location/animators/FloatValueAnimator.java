/*
 * Base for Float animators: it supplies a FloatEvaluator, so each frame's value is previous +
 * fraction × (target − previous); from 10 to 20 at fraction 0.5 this gives 15.
 */
package com.norvino.smartsky.engine.mapbox.location.animators;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

import java.util.List;

/**
 * Animates a Float between two values.
 */
public abstract class FloatValueAnimator<L> extends BaseLocationAnimator<Float, L> {

    FloatValueAnimator(Float previous, Float target, List<L> updateListeners) {
        super(previous, target, updateListeners);
    }

    @Override
    TypeEvaluator provideEvaluator() {
        return new FloatEvaluator();
    }
}
