/*
 * Describes one time slice of a procedure: arpUuid, type, name, designator, a validity period and
 * its flight transitions. BaiProcedureDescriptor.SyncFactory walks this object to collect
 * trajectory coordinates and takes its name from getName. The Parcel constructor reads arpUuid,
 * type, name, designator and flightTransitions in the same order writeToParcel writes them.
 * validTime is not part of the parcel.
 */
package com.norvino.smartsky.models.procedures;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ProcedureTimeSlice extends RealmObject implements Parcelable {

    private String arpUuid;
    private String type;
    private String name;
    private String designator;
    private ValidTime validTime;
    @SerializedName("flightTransition")
    private RealmList<FlightTransition> flightTransitions;

    public ProcedureTimeSlice() {
        this.flightTransitions = new RealmList<>();
    }

    protected ProcedureTimeSlice(Parcel in) {
        this.flightTransitions = new RealmList<>();

        this.arpUuid = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        this.designator = in.readString();
        // This list comes last to match writeToParcel, and readList adds to the list created
        // above, using the FlightTransition class loader for each element.
        in.readList(this.flightTransitions, FlightTransition.class.getClassLoader());
    }

    public RealmList<FlightTransition> getFlightTransitions() {
        return this.flightTransitions;
    }

    public void setFlightTransitions(RealmList<FlightTransition> flightTransitions) {
        this.flightTransitions = flightTransitions;
    }

    /**
     * Falls back from name to designator to the fixed "UNK", so it never returns null. For
     * example, a null name with designator set returns the designator, and both null returns
     * "UNK".
     */
    public String getName() {
        if (this.name != null)
            return this.name;
        if (this.designator != null)
            return this.designator;
        return "UNK";
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.arpUuid);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.designator);
        // writeList writes each FlightTransition, which in turn writes its own legs, so the whole
        // tree below this slice travels in one parcel.
        dest.writeList(this.flightTransitions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProcedureTimeSlice> CREATOR = new Creator<ProcedureTimeSlice>() {
        @Override
        public ProcedureTimeSlice createFromParcel(Parcel in) {
            return new ProcedureTimeSlice(in);
        }

        @Override
        public ProcedureTimeSlice[] newArray(int size) {
            return new ProcedureTimeSlice[size];
        }
    };

    public String getArpUuid() {
        return arpUuid;
    }

    public void setArpUuid(String arpUuid) {
        this.arpUuid = arpUuid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDesignator(String designator) {
        this.designator = designator;
    }

    public String getDesignator() {
        return designator;
    }

    public ValidTime getValidTime() {
        return validTime;
    }

    public void setValidTime(ValidTime validTime) {
        this.validTime = validTime;
    }
}
