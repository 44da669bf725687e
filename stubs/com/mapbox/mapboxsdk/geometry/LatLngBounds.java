// Stand-in for com.mapbox.mapboxsdk.geometry.LatLngBounds (map renderer geometry): a north/east/south/west box in degrees.
package com.mapbox.mapboxsdk.geometry;

/**
 * A west edge greater than the east edge means the box crosses the antimeridian.
 */
public class LatLngBounds {

    private final double latitudeNorth;
    private final double longitudeEast;
    private final double latitudeSouth;
    private final double longitudeWest;

    private LatLngBounds(double north, double east, double south, double west) {
        this.latitudeNorth = north;
        this.longitudeEast = east;
        this.latitudeSouth = south;
        this.longitudeWest = west;
    }

    /**
     * Throws IllegalArgumentException for a latitude outside -90..90, a non-finite value, or a
     * north edge below the south edge.
     */
    public static LatLngBounds from(double latNorth, double lonEast, double latSouth, double lonWest) {
        if (Double.isNaN(latNorth) || Double.isNaN(latSouth)) {
            throw new IllegalArgumentException("latitude must not be NaN");
        }
        if (Double.isNaN(lonEast) || Double.isNaN(lonWest) || Double.isInfinite(lonEast) || Double.isInfinite(lonWest)) {
            throw new IllegalArgumentException("longitude must be finite");
        }
        if (latNorth > 90 || latNorth < -90 || latSouth > 90 || latSouth < -90) {
            throw new IllegalArgumentException("latitude must be between -90 and 90");
        }
        if (latNorth < latSouth) {
            throw new IllegalArgumentException("latNorth cannot be less than latSouth");
        }
        return new LatLngBounds(latNorth, lonEast, latSouth, lonWest);
    }

    public double getLatNorth() {
        return latitudeNorth;
    }

    public double getLatSouth() {
        return latitudeSouth;
    }

    public double getLonEast() {
        return longitudeEast;
    }

    public double getLonWest() {
        return longitudeWest;
    }

    public boolean contains(LatLng latLng) {
        double latitude = latLng.getLatitude();
        if (latitude > latitudeNorth || latitude < latitudeSouth) {
            return false;
        }
        double longitude = latLng.getLongitude();
        if (longitudeWest <= longitudeEast) {
            return longitude >= longitudeWest && longitude <= longitudeEast;
        }
        return longitude >= longitudeWest || longitude <= longitudeEast;
    }

    /**
     * There is no equals or hashCode here, so two bounds with the same edges are unequal, unlike
     * the Mapbox class, which compares the four edges.
     */
    @Override
    public String toString() {
        return "N:" + latitudeNorth + "; E:" + longitudeEast + "; S:" + latitudeSouth + "; W:" + longitudeWest;
    }
}
