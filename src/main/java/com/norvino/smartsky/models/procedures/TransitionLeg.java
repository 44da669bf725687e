/*
 * A Realm object for one transition leg, made of an id and a list of TransitionLegTimeSlice
 * entries, which can also travel through an Android Parcel. Slices are appended with addTimeSlice,
 * and callers read only the first one through getTransitionLegTimeSlice. Parcel reading mirrors
 * writing: the id, then the slice list.
 */
package com.norvino.smartsky.models.procedures;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;

public class TransitionLeg extends RealmObject implements Parcelable {

    private String id;
    private RealmList<TransitionLegTimeSlice> timeSlices;

    public TransitionLeg() {
        timeSlices = new RealmList<>();
    }

    protected TransitionLeg(Parcel in) {
        // The list is created first because readList fills an existing list in place.
        timeSlices = new RealmList<>();
        id = in.readString();
        in.readList(timeSlices, TransitionLegTimeSlice.class.getClassLoader());
    }

    public static final Creator<TransitionLeg> CREATOR = new Creator<TransitionLeg>() {
        @Override
        public TransitionLeg createFromParcel(Parcel in) {
            return new TransitionLeg(in);
        }

        @Override
        public TransitionLeg[] newArray(int size) {
            return new TransitionLeg[size];
        }
    };

    public String getId() {
        return id;
    }

    /**
     * Returns null when the list is null or empty, so callers never call first() on nothing.
     */
    public TransitionLegTimeSlice getTransitionLegTimeSlice() {
        if (timeSlices == null || timeSlices.isEmpty())
            return null;
        return timeSlices.first();
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeList(timeSlices);
    }

    public void addTimeSlice(TransitionLegTimeSlice transitionLegTimeSlice) {
        timeSlices.add(transitionLegTimeSlice);
    }
}
