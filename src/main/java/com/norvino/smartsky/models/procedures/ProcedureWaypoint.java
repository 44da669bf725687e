/*
 * Wraps a waypoint identifier and its time slices, stored by Realm and Parcelable. The JSON fields
 * "identifier" and "timeSlice" map onto id and timeSlices. The Parcel constructor reads id and
 * then timeSlices, the order writeToParcel writes them.
 */
package com.norvino.smartsky.models.procedures;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ProcedureWaypoint extends RealmObject implements Parcelable {

    @SerializedName("identifier")
    private String id;

    @SerializedName("timeSlice")
    private RealmList<ProcedureWaypointTimeSlice> timeSlices;

    public ProcedureWaypoint() {
        this.timeSlices = new RealmList<>();
    }

    protected ProcedureWaypoint(Parcel in) {
        this.timeSlices = new RealmList<>();

        this.id = in.readString();
        in.readList(this.timeSlices, ProcedureWaypointTimeSlice.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeList(this.timeSlices);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProcedureWaypoint> CREATOR = new Creator<ProcedureWaypoint>() {
        @Override
        public ProcedureWaypoint createFromParcel(Parcel in) {
            return new ProcedureWaypoint(in);
        }

        @Override
        public ProcedureWaypoint[] newArray(int size) {
            return new ProcedureWaypoint[size];
        }
    };

    public String getId() {
        return id;
    }

    /**
     * Only the first time slice is treated as the waypoint. It returns null when the list is
     * absent or empty rather than calling first(), which would throw on an empty list.
     */
    public ProcedureWaypointTimeSlice getWaypoint() {
        return (this.timeSlices == null || this.timeSlices.isEmpty()) ? null : this.timeSlices.first();
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Slices are appended in call order, so the first one added is the one getWaypoint returns.
     */
    public void addTimeSlice(ProcedureWaypointTimeSlice slice) {
        this.timeSlices.add(slice);
    }

}
