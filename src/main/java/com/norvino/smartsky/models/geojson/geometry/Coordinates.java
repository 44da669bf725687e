package com.norvino.smartsky.models.geojson.geometry;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.norvino.smartsky.models.Coordinate;
import com.norvino.smartsky.utils.GeoUtils;

import io.realm.CoordinatesRealmProxyInterface;
import io.realm.RealmObject;

/**
 * A point in degrees, stored in Realm. GeoJSON positions are read longitude first, but the
 * constructor takes latitude first.
 */
public class Coordinates extends RealmObject implements Parcelable, CoordinatesRealmProxyInterface {

    public double latitude;
    public double longitude;

    public Coordinates() {
    }

    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static Coordinates fromLocation(Location location) {
        return new Coordinates(location.getLatitude(), location.getLongitude());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Straight-line distance in degrees, treating latitude and longitude as plane coordinates, the
     * same measure GeoUtils.distancePointLine uses for its perpendicular.
     */
    public double distance(Coordinates other) {
        double dLatitude = latitude - other.latitude;
        double dLongitude = longitude - other.longitude;
        return Math.sqrt(dLatitude * dLatitude + dLongitude * dLongitude);
    }

    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(double value) {
        this.latitude = value;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(double value) {
        this.longitude = value;
    }

    /**
     * Two points are equal when both degrees are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Coordinates)) return false;
        Coordinates that = (Coordinates) o;
        return Double.compare(that.latitude, latitude) == 0 && Double.compare(that.longitude, longitude) == 0;
    }

    @Override
    public int hashCode() {
        long temp = Double.doubleToLongBits(latitude);
        int result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        return 31 * result + (int) (temp ^ (temp >>> 32));
    }

    /**
     * Formatted latitude, " \t ", then formatted longitude, as the coordinate fields show them.
     */
    @Override
    public String toString() {
        return GeoUtils.formatCoordinate(latitude, Coordinate.LATITUDE) + " \t "
                + GeoUtils.formatCoordinate(longitude, Coordinate.LONGITUDE);
    }

    /**
     * Reads latitude, then longitude, the order writeToParcel writes them.
     */
    protected Coordinates(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<Coordinates> CREATOR = new Creator<Coordinates>() {
        @Override
        public Coordinates createFromParcel(Parcel in) {
            return new Coordinates(in);
        }

        @Override
        public Coordinates[] newArray(int size) {
            return new Coordinates[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
