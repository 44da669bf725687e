// Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdateFactory (map renderer camera): builds camera updates.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Only newCameraPosition, newLatLng, bearingTo and zoomTo exist here; the Mapbox class also offers
 * newLatLngBounds, zoomIn, zoomOut, zoomBy and tiltTo.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Values the position leaves out (null target, NaN numbers) stay as the map has them.
     */
    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
                CameraPosition current = mapboxMap.getCameraPosition();
                return new CameraPosition(
                        cameraPosition.target != null ? cameraPosition.target : current.target,
                        Double.isNaN(cameraPosition.zoom) ? current.zoom : cameraPosition.zoom,
                        Double.isNaN(cameraPosition.tilt) ? current.tilt : cameraPosition.tilt,
                        Double.isNaN(cameraPosition.bearing) ? current.bearing : cameraPosition.bearing);
            }
        };
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return newCameraPosition(new CameraPosition.Builder().target(latLng).build());
    }

    public static CameraUpdate bearingTo(double bearing) {
        return newCameraPosition(new CameraPosition.Builder().bearing(bearing).build());
    }

    public static CameraUpdate zoomTo(double zoom) {
        return newCameraPosition(new CameraPosition.Builder().zoom(zoom).build());
    }
}
