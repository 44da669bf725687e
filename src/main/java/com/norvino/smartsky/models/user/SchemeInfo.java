/*
 * Stores one scheme entry (a type, a position and a color) as a Realm object that can also be
 * passed as a Parcel; UserSettings keeps a list of these.
 */
package com.norvino.smartsky.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class SchemeInfo extends RealmObject implements Parcelable {
    public String type;
    public int position;
    public String color;

    public SchemeInfo() {
    }

    /**
     * Reads a string, an int and a string in exactly the order writeToParcel writes them.
     * Reordering only one side scrambles every field.
     */
    protected SchemeInfo(Parcel in) {
        type = in.readString();
        position = in.readInt();
        color = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(position);
        dest.writeString(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SchemeInfo> CREATOR = new Creator<SchemeInfo>() {
        @Override
        public SchemeInfo createFromParcel(Parcel in) {
            return new SchemeInfo(in);
        }

        @Override
        public SchemeInfo[] newArray(int size) {
            return new SchemeInfo[size];
        }
    };
}
