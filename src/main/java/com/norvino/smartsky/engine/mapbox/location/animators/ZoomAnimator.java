/*
 * Animates the camera zoom between two Float levels and hands each frame's value to every camera
 * listener through onNewZoomValue. Unlike the other animators shown, it also takes a
 * MapboxMap.CancelableCallback, which it passes to its CameraAnimatorAdapter superclass.
 */
package com.norvino.smartsky.engine.mapbox.location.animators;

import android.animation.ValueAnimator;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.List;

public class ZoomAnimator extends CameraAnimatorAdapter {

    public ZoomAnimator(Float previous, Float target,
                        List<BaseLocationAnimator.OnCameraAnimationsValuesChangeListener> updateListeners, MapboxMap.CancelableCallback cancelableCallback) {
        super(previous, target, updateListeners, cancelableCallback);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        for (BaseLocationAnimator.OnCameraAnimationsValuesChangeListener listener : updateListeners) {
            listener.onNewZoomValue((Float) animation.getAnimatedValue());
        }
    }

    @Override
    int provideAnimatorType() {
        // Type id reported to the base class.
        return 4;
    }
}
