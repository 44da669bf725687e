/*
 * Interpolates between two LatLng points for an Android TypeEvaluator animation. Latitude is
 * blended linearly, and longitude travels the shorter way around the globe.
 */
package com.norvino.smartsky.engine.mapbox.location.animators;

import android.animation.TypeEvaluator;

import com.mapbox.mapboxsdk.geometry.LatLng;

class LatLngEvaluator implements TypeEvaluator<LatLng> {

    /**
     * Every evaluate call returns this one instance, so a result that is kept changes on the next
     * frame.
     */
    private final LatLng latLng = new LatLng();

    LatLngEvaluator() {
    }

    @Override
    public LatLng evaluate(float fraction, LatLng prev, LatLng current) {
        double prevLatitude = prev.getLatitude();
        double curLatitude = current.getLatitude();

        double latitude = prevLatitude + (curLatitude - prevLatitude) * fraction;

        double diff = current.getLongitude() - prev.getLongitude();

        // Take the shorter way across the antimeridian
        if (Math.abs(diff) > 180) {
            // Example: going from longitude 170 to -170 gives a diff of -340, which is adjusted to
            // 20, so fraction 0.5 yields 180.
            diff -= Math.signum(diff) * 360;
        }

        latLng.setLatitude(latitude);
        latLng.setLongitude(prev.getLongitude() + fraction * diff);
        return latLng;
    }
}
