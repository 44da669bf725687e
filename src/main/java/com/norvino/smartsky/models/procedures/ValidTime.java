/*
 * Holds a validity period as two strings taken from the JSON keys beginPosition and endPosition.
 * It is stored in Realm and can be passed through an Android Parcel. The Parcel constructor reads
 * start, then end, to match writeToParcel.
 */
package com.norvino.smartsky.models.procedures;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ValidTime extends RealmObject implements Parcelable {

    @SerializedName("beginPosition")
    String start;

    @SerializedName("endPosition")
    String end;

    public ValidTime() {
    }

    /**
     * Both values are plain strings, so swapping the read order would silently exchange start and
     * end.
     */
    protected ValidTime(Parcel in) {
        start = in.readString();
        end = in.readString();
    }

    public static final Creator<ValidTime> CREATOR = new Creator<ValidTime>() {
        @Override
        public ValidTime createFromParcel(Parcel in) {
            return new ValidTime(in);
        }

        @Override
        public ValidTime[] newArray(int size) {
            return new ValidTime[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(start);
        dest.writeString(end);
    }
}
