/*
 * Animates a track position and bearing together. The superclass interpolates the LatLng part, and
 * this class blends the bearing from the same animated fraction. Both reach every track listener
 * in one onTrackChange call, but only on a thinned subset of frames.
 */
package com.norvino.smartsky.engine.mapbox.location.animators;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class TrackVectorAnimator extends LatLngAnimator<BaseLocationAnimator.OnTrackChangeListener> {

    private FloatEvaluator bearingEvaluator;
    /**
     * Despite its name, this is a frame counter. It starts at 0 and is incremented on every
     * update.
     */
    private int interpolator;
    private final double prevBearing;
    private final double targetBearing;

    public TrackVectorAnimator(LatLng previous, LatLng target, double prevBearing, double targetBearing, List<BaseLocationAnimator.OnTrackChangeListener> updateListeners) {
        super(previous, target, updateListeners);
        this.bearingEvaluator = new FloatEvaluator();
        this.prevBearing = prevBearing;
        this.targetBearing = targetBearing;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        // Notify listeners only on every 24th frame
        if (interpolator++ % 24 != 0) {
            return;
        }
        // Plain linear blend: with prevBearing 10, targetBearing 50 and fraction 0.25, the value
        // is 10 + 0.25 × 40 = 20.
        Float bearingValue = bearingEvaluator.evaluate(animation.getAnimatedFraction(), prevBearing, targetBearing);
        for (BaseLocationAnimator.OnTrackChangeListener listener : updateListeners) {
            listener.onTrackChange((LatLng) animation.getAnimatedValue(), bearingValue);
        }
    }

    @Override
    int provideAnimatorType() {
        return 7;
    }
}
