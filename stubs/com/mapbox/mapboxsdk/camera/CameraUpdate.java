// Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdate (map renderer camera): a change of the camera, resolved against the map's current camera.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {

    /**
     * The camera the map ends at, with every value filled in from the map where the update leaves
     * it out.
     */
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
