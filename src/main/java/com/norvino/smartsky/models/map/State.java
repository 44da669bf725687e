/*
 * Per-map local status, stored by Realm under the uuid key and passed between Android components
 * as a Parcelable. It records which AIRAC cycle has been downloaded, along with starred, expired
 * and update flags. MapBox reads downloadedAirac to decide whether a map exists, is expired or has
 * updates.
 */
package com.norvino.smartsky.models.map;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class State extends RealmObject implements Parcelable {
    public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {

        @Override
        public State createFromParcel(Parcel source) {
            return new State(source);
        }

        @Override
        public State[] newArray(int size) {
            return new State[size];
        }
    };
    public boolean hasUpdates;
    public boolean isExpired;
    public boolean isStared;
    @PrimaryKey
    private String uuid;
    /**
     * MapBox treats a null value as meaning the map has not been downloaded, and otherwise parses
     * it as an integer cycle.
     */
    public String downloadedAirac;

    public State() {
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    protected State(Parcel in) {
        this.uuid = in.readString();
        this.downloadedAirac = in.readString();
        // Booleans travel as single bytes, 1 for true and 0 for false, in the same order that
        // writeToParcel writes them.
        this.isStared = in.readByte() != 0;
        this.isExpired = in.readByte() != 0;
        this.hasUpdates = in.readByte() != 0;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.downloadedAirac);
        dest.writeByte(this.isStared ? (byte) 1 : 0);
        dest.writeByte(this.isExpired ? (byte) 1 : 0);
        dest.writeByte(this.hasUpdates ? (byte) 1 : 0);
    }
}
