/*
 * A Realm object holding an arc identifier and its list of coordinates, which can also travel
 * through an Android Parcel. The Parcel constructor reads the fields in the order writeToParcel
 * writes them: numArc first, then geom.
 */
package com.norvino.smartsky.models.procedures;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvino.smartsky.models.geojson.geometry.Coordinates;

import io.realm.RealmList;
import io.realm.RealmObject;

public class TrajectorySegment extends RealmObject implements Parcelable {

    public String numArc;
    public RealmList<Coordinates> geom;

    public TrajectorySegment() {
        geom = new RealmList<>();
    }

    protected TrajectorySegment(Parcel in) {
        // geom must exist before readList, because readList appends into the list it is given.
        geom = new RealmList<>();
        numArc = in.readString();
        in.readList(geom, Coordinates.class.getClassLoader());
    }

    public static final Creator<TrajectorySegment> CREATOR = new Creator<TrajectorySegment>() {
        @Override
        public TrajectorySegment createFromParcel(Parcel in) {
            return new TrajectorySegment(in);
        }

        @Override
        public TrajectorySegment[] newArray(int size) {
            return new TrajectorySegment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(numArc);
        dest.writeList(geom);
    }

    /**
     * Returns the same list as the public geom field.
     */
    public RealmList<Coordinates> realmGet$geom() {
        return geom;
    }
}
