package com.norvino.smartsky.engine.mapbox.location.animators;

import android.animation.TypeEvaluator;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

/**
 * Animates a LatLng between two points, the short way across the antimeridian. The animated value
 * is one LatLng reused for every frame, so a listener that keeps it must copy it.
 */
public abstract class LatLngAnimator<L> extends BaseLocationAnimator<LatLng, L> {

    LatLngAnimator(LatLng previous, LatLng target, List<L> updateListeners) {
        super(previous, target, updateListeners);
    }

    @Override
    TypeEvaluator provideEvaluator() {
        return new LatLngEvaluator();
    }
}
