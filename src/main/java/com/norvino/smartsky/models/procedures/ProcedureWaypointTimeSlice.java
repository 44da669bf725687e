/*
 * Holds one time slice of a waypoint: name, designator, type, an AixmLocation and a validity
 * period. getLocation reduces the AixmLocation to its first coordinate, while getAixmLocation
 * returns the whole object. Parceling writes the three strings and then location and validTime as
 * nested Parcelables, and the Parcel constructor reads them back in that same order.
 */
package com.norvino.smartsky.models.procedures;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvino.smartsky.models.geojson.geometry.Coordinates;

import io.realm.RealmList;
import io.realm.RealmObject;

import javax.annotation.Nullable;

public class ProcedureWaypointTimeSlice extends RealmObject implements Parcelable {

    private String name;
    private String designator;
    private String type;
    private AixmLocation location;
    private ValidTime validTime;

    public ProcedureWaypointTimeSlice() {

    }

    /**
     * Leaves designator and validTime null. The designator can be set afterwards with
     * setDesignator.
     */
    public ProcedureWaypointTimeSlice(String name, String type, AixmLocation location) {
        this.name = name;
        this.type = type;
        this.location = location;
    }

    protected ProcedureWaypointTimeSlice(Parcel in) {
        this.name = in.readString();
        this.designator = in.readString();
        this.type = in.readString();
        // readParcelable needs the nested type's class loader to find its CREATOR, and a null
        // written by writeParcelable reads back as null.
        this.location = in.readParcelable(AixmLocation.class.getClassLoader());
        this.validTime = in.readParcelable(ValidTime.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.designator);
        dest.writeString(this.type);
        dest.writeParcelable(this.location, flags);
        dest.writeParcelable(this.validTime, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProcedureWaypointTimeSlice> CREATOR = new Creator<ProcedureWaypointTimeSlice>() {
        @Override
        public ProcedureWaypointTimeSlice createFromParcel(Parcel in) {
            return new ProcedureWaypointTimeSlice(in);
        }

        @Override
        public ProcedureWaypointTimeSlice[] newArray(int size) {
            return new ProcedureWaypointTimeSlice[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDesignator(String designator) {
        this.designator = designator;
    }

    public String getName() {
        return name;
    }

    public String getDesignator() {
        return designator;
    }

    public void setLocation(AixmLocation location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the first coordinate of the location's geometry. It returns null when there is no
     * location or when that list is null or empty. For example, a geometry of three points yields
     * only the first point.
     */
    @Nullable
    public Coordinates getLocation() {
        if (this.location != null) {
            RealmList<Coordinates> coordinates = this.location.getGeom();
            return coordinates == null || coordinates.isEmpty() ? null : this.location.getGeom().first();
        }

        return null;
    }

    @Nullable
    public AixmLocation getAixmLocation() {
        return this.location;
    }
}
