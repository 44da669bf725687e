/*
 * Models one transition of a procedure as an identifier plus an ordered list of legs, stored by
 * Realm and Parcelable. legRefs receives the leg references read from JSON under "transitionLeg".
 * The legs themselves are attached afterwards through addTransitionLeg or setTransitionLeg. A
 * Parcel carries only transitionId and transitionLegs, read back in the order writeToParcel writes
 * them.
 */
package com.norvino.smartsky.models.procedures;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norvino.smartsky.models.procedures.utility.TransitionLegIdHolder;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.ArrayList;
import java.util.List;

public class FlightTransition extends RealmObject implements Parcelable {

    private String transitionId;
    private RealmList<TransitionLeg> transitionLegs;

    @Ignore
    @SerializedName("transitionLeg")
    private List<TransitionLegIdHolder> legRefs;

    public FlightTransition() {
        this.transitionLegs = new RealmList<>();
        this.legRefs = new ArrayList<>();
    }

    protected FlightTransition(Parcel in) {
        this.transitionLegs = new RealmList<>();
        // legRefs is set up here because it is never read from the Parcel, which keeps getLegRefs
        // from returning null.
        this.legRefs = new ArrayList<>();

        this.transitionId = in.readString();
        in.readList(this.transitionLegs, TransitionLeg.class.getClassLoader());
    }

    public String getTransitionId() {
        return this.transitionId;
    }

    public void setTransitionId(String transitionId) {
        this.transitionId = transitionId;
    }

    public RealmList<TransitionLeg> getTransitionLegs() {
        return this.transitionLegs;
    }

    public void setTransitionLeg(RealmList<TransitionLeg> transitionLeg) {
        this.transitionLegs = transitionLeg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transitionId);
        dest.writeList(this.transitionLegs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightTransition> CREATOR = new Creator<FlightTransition>() {
        @Override
        public FlightTransition createFromParcel(Parcel in) {
            return new FlightTransition(in);
        }

        @Override
        public FlightTransition[] newArray(int size) {
            return new FlightTransition[size];
        }
    };

    /**
     * Return a list of refs, which can be used to fetch relevant TransitionLegs from a JSON
     * string.
     */
    public List<TransitionLegIdHolder> getLegRefs() {
        return this.legRefs;
    }

    /**
     * Appends to whatever list is current, so after setTransitionLeg has replaced it, new legs go
     * into the replacement.
     */
    public void addTransitionLeg(TransitionLeg transitionLeg) {
        this.transitionLegs.add(transitionLeg);
    }
}
