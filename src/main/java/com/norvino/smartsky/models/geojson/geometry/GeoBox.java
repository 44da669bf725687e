package com.norvino.smartsky.models.geojson.geometry;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * A box of two corners, stored in Realm. A new box has no corners; the first resize sets both to
 * that point and every later one widens the box to take the point in.
 */
public class GeoBox extends RealmObject implements Parcelable {

    private Coordinates lowerLeft;
    private Coordinates upperRight;

    public GeoBox() {
    }

    public Coordinates getLowerLeft() {
        return lowerLeft;
    }

    public Coordinates getUpperRight() {
        return upperRight;
    }

    /**
     * The corners are the box's own objects, so the point passed in is never changed.
     */
    public void resize(Coordinates point) {
        if (lowerLeft == null || upperRight == null) {
            lowerLeft = new Coordinates(point.latitude, point.longitude);
            upperRight = new Coordinates(point.latitude, point.longitude);
            return;
        }
        lowerLeft.latitude = Math.min(lowerLeft.latitude, point.latitude);
        lowerLeft.longitude = Math.min(lowerLeft.longitude, point.longitude);
        upperRight.latitude = Math.max(upperRight.latitude, point.latitude);
        upperRight.longitude = Math.max(upperRight.longitude, point.longitude);
    }

    /**
     * Reads lowerLeft, then upperRight, the order writeToParcel writes them.
     */
    protected GeoBox(Parcel in) {
        lowerLeft = in.readParcelable(Coordinates.class.getClassLoader());
        upperRight = in.readParcelable(Coordinates.class.getClassLoader());
    }

    public static final Creator<GeoBox> CREATOR = new Creator<GeoBox>() {
        @Override
        public GeoBox createFromParcel(Parcel in) {
            return new GeoBox(in);
        }

        @Override
        public GeoBox[] newArray(int size) {
            return new GeoBox[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(lowerLeft, flags);
        dest.writeParcelable(upperRight, flags);
    }
}
