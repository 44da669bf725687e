/*
 * Holds a location as a spatial reference system name plus a list of coordinates, stored by Realm
 * and passed between Android components as a Parcel. The Parcel constructor reads srsName and then
 * geom, the same order writeToParcel writes them, so the two methods must change together.
 */
package com.norvino.smartsky.models.procedures;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvino.smartsky.models.geojson.geometry.Coordinates;

import io.realm.RealmList;
import io.realm.RealmObject;

public class AixmLocation extends RealmObject implements Parcelable {
    String srsName;
    RealmList<Coordinates> geom;

    public AixmLocation() {
        this.geom = new RealmList<>();
    }

    protected AixmLocation(Parcel in) {
        this.srsName = in.readString();

        this.geom = new RealmList<>();
        // readList fills the list created just above in place, and uses the Coordinates class
        // loader to rebuild each element.
        in.readList(this.geom, Coordinates.class.getClassLoader());
    }

    public RealmList<Coordinates> getGeom() {
        return this.geom;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.srsName);
        dest.writeList(this.geom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AixmLocation> CREATOR = new Creator<AixmLocation>() {
        @Override
        public AixmLocation createFromParcel(Parcel in) {
            return new AixmLocation(in);
        }

        @Override
        public AixmLocation[] newArray(int size) {
            return new AixmLocation[size];
        }
    };

}
