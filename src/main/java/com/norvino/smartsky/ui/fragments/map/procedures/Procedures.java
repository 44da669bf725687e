/*
 * Holds one airfield's list of procedure time slices together with their procedure type, so the
 * bundle can cross Android component boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor, reached through CREATOR, must handle the three fields in the same order.
 */
package com.norvino.smartsky.ui.fragments.map.procedures;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvino.smartsky.models.procedures.ProcedureTimeSlice;
import com.norvino.smartsky.models.procedures.ProcedureType;

import java.util.List;

public class Procedures implements Parcelable {

    private final String airfield;
    private final List<ProcedureTimeSlice> procedures;
    private final ProcedureType type;

    public Procedures(String airport, ProcedureType type, List<ProcedureTimeSlice> procedures) {
        this.airfield = airport;
        this.type = type;
        this.procedures = procedures;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: airfield, list, then type
     * name. ProcedureType.valueOf throws IllegalArgumentException if the stored name matches no
     * constant.
     */
    protected Procedures(Parcel in) {
        airfield = in.readString();
        procedures = in.createTypedArrayList(ProcedureTimeSlice.CREATOR);
        type = ProcedureType.valueOf(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(airfield);
        dest.writeTypedList(procedures);
        // The type is written as its enum name, so a null type throws NullPointerException here.
        dest.writeString(type.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ProcedureType getType() {
        return type;
    }

    public String getAirfield() {
        return airfield;
    }

    public List<ProcedureTimeSlice> getProdures() {
        return procedures;
    }

    public static final Creator<Procedures> CREATOR = new Creator<Procedures>() {
        @Override
        public Procedures createFromParcel(Parcel in) {
            return new Procedures(in);
        }

        @Override
        public Procedures[] newArray(int size) {
            return new Procedures[size];
        }
    };

}
