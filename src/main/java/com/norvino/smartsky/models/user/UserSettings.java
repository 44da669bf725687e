/*
 * Holds a user's list of SchemeInfo entries as a Realm object. Gson fills it from the "schemes"
 * key, and User parcels it as one of its fields.
 */
package com.norvino.smartsky.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class UserSettings extends RealmObject implements Parcelable {
    @SerializedName("schemes")
    public RealmList<SchemeInfo> schemes= new RealmList<>();

    public UserSettings() {
    }

    protected UserSettings(Parcel in) {
        // createTypedArrayList rebuilds each entry through SchemeInfo.CREATOR, matching
        // writeTypedList in writeToParcel.
        schemes.addAll(in.createTypedArrayList(SchemeInfo.CREATOR));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(schemes);
    }

    public static final Creator<UserSettings> CREATOR = new Creator<UserSettings>() {
        @Override
        public UserSettings createFromParcel(Parcel in) {
            return new UserSettings(in);
        }

        @Override
        public UserSettings[] newArray(int size) {
            return new UserSettings[size];
        }
    };
}
