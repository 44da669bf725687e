package com.norvino.smartsky.engine.mapbox.location.animators;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

/**
 * A value animator from a previous to a target value that is its own update listener: each
 * subclass hands the frame's value to its listeners of type L.
 *
 * @param <K> the animated value type
 * @param <L> the listener type
 */
public abstract class BaseLocationAnimator<K, L> extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {

    /**
     * The listeners given at construction. The list is not copied, so listeners added to it later
     * are notified too.
     */
    protected final List<L> updateListeners;

    BaseLocationAnimator(K previous, K target, List<L> updateListeners) {
        this.updateListeners = updateListeners;
        setObjectValues(previous, target);
        setEvaluator(provideEvaluator());
        addUpdateListener(this);
    }

    /**
     * An id telling the kinds of animator apart.
     */
    abstract int provideAnimatorType();

    abstract TypeEvaluator provideEvaluator();

    /**
     * Receives the animated values meant for the camera.
     */
    public interface OnCameraAnimationsValuesChangeListener {
        void onNewLatLngValue(LatLng latLng);

        void onNewGpsBearingValue(float gpsBearing);

        void onNewZoomValue(float zoom);
    }

    /**
     * Receives the animated values meant for the location layer.
     */
    public interface OnLayerAnimationsValuesChangeListener {
        void onNewLatLngValue(LatLng latLng);

        void onNewGpsBearingValue(float gpsBearing);

        void onNewPulseRadiusValue(float pulseRadius);
    }

    /**
     * Receives the position and bearing the track vector starts from.
     */
    public interface OnTrackChangeListener {
        void onTrackChange(LatLng latLng, float bearing);
    }
}
