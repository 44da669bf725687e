// Stand-in for com.mapbox.mapboxsdk.maps.UiSettings (map renderer): the gesture switches of a map.
package com.mapbox.mapboxsdk.maps;

/**
 * The stand-in map view pans, clicks and long-clicks; it has no rotate gesture, so the rotate
 * switch is only kept.
 */
public final class UiSettings {

    private boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean rotateGesturesEnabled) {
        this.rotateGesturesEnabled = rotateGesturesEnabled;
    }
}
