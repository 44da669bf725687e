// Stand-in for com.mapbox.mapboxsdk.maps.Projection (map renderer): converts between LatLng and screen pixels with a Web Mercator projection.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Web Mercator for the map's current camera and view size. At zoom z the world is
 * 512 * 2^z density-independent pixels wide. The camera target sits at the centre of the view
 * minus the map padding, and a camera bearing of b degrees turns the map so that b points up.
 * Tilt is not drawn and is ignored here.
 */
public class Projection {

    static final double TILE_SIZE = 512.0;
    static final double MAX_LATITUDE = 85.051128779806604;
    private static final double EARTH_RADIUS_M = 6378137.0;

    private final MapboxMap map;

    Projection(MapboxMap map) {
        this.map = map;
    }

    public PointF toScreenLocation(LatLng location) {
        return toScreenLocation(location.getLatitude(), location.getLongitude());
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double worldSize = worldSize(camera.zoom);
        PointF center = viewportCenter();
        double[] offset = rotate(point.x - center.x, point.y - center.y, Math.toRadians(camera.bearing));
        double x = worldX(camera.target.getLongitude(), worldSize) + offset[0];
        double y = worldY(camera.target.getLatitude(), worldSize) + offset[1];
        return new LatLng(latitudeOf(y, worldSize), longitudeOf(x, worldSize));
    }

    /**
     * Metres on the ground covered by one screen pixel at the given latitude.
     */
    public double getMetersPerPixelAtLatitude(double latitude) {
        double clamped = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        return Math.cos(Math.toRadians(clamped)) * 2 * Math.PI * EARTH_RADIUS_M / worldSize(map.getCameraPosition().zoom);
    }

    PointF toScreenLocation(double latitude, double longitude) {
        CameraPosition camera = map.getCameraPosition();
        double worldSize = worldSize(camera.zoom);
        double dx = worldX(longitude, worldSize) - worldX(camera.target.getLongitude(), worldSize);
        double dy = worldY(latitude, worldSize) - worldY(camera.target.getLatitude(), worldSize);
        // The copy of the world nearest to the camera is the one on screen.
        if (dx > worldSize / 2) {
            dx -= worldSize;
        } else if (dx < -worldSize / 2) {
            dx += worldSize;
        }
        double[] offset = rotate(dx, dy, -Math.toRadians(camera.bearing));
        PointF center = viewportCenter();
        return new PointF((float) (center.x + offset[0]), (float) (center.y + offset[1]));
    }

    /**
     * The screen point the camera target is drawn at.
     */
    PointF viewportCenter() {
        int[] padding = map.getPaddingInternal();
        float width = map.getViewWidth();
        float height = map.getViewHeight();
        return new PointF(padding[0] + (width - padding[0] - padding[2]) / 2f,
                padding[1] + (height - padding[1] - padding[3]) / 2f);
    }

    /**
     * World width in screen pixels at the given zoom.
     */
    double worldSize(double zoom) {
        return TILE_SIZE * map.getDensity() * Math.pow(2, zoom);
    }

    static double worldX(double longitude, double worldSize) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    static double worldY(double latitude, double worldSize) {
        double clamped = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(clamped));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    static double longitudeOf(double x, double worldSize) {
        double longitude = x / worldSize * 360.0 - 180.0;
        return wrapLongitude(longitude);
    }

    static double latitudeOf(double y, double worldSize) {
        double clampedY = Math.max(0, Math.min(worldSize, y));
        double n = Math.PI * (1 - 2 * clampedY / worldSize);
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    static double wrapLongitude(double longitude) {
        double wrapped = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        return wrapped == -180.0 && longitude > 0 ? 180.0 : wrapped;
    }

    /**
     * Turns (x, y) by the angle in radians, clockwise on screen (y grows downwards).
     */
    static double[] rotate(double x, double y, double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        return new double[]{x * cos - y * sin, x * sin + y * cos};
    }
}
