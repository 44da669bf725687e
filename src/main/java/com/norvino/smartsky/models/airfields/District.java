/*
 * Realm-stored district identified by a uuid primary key. It is filled from JSON through the
 * serialized names and passed between Android components as a Parcelable. Equality and hashing use
 * both uuid and name.
 */
package com.norvino.smartsky.models.airfields;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

public class District extends RealmObject implements Parcelable {


    @SerializedName("uuid")
    @PrimaryKey
    private String uuid;

    @SerializedName("name")
    private String name;

    public District() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes uuid and then name. The Parcel constructor reads them in the same order, so the
        // two must change together.
        dest.writeString(uuid);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDistrictUuid() {
        return uuid;
    }

    public void setDistrictUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Rebuilds a District from a parcel written by writeToParcel. The result is a plain object
     * built by a constructor and is not attached to any Realm.
     */
    protected District(Parcel in) {
        uuid = in.readString();
        name = in.readString();
    }

    public static final Creator<District> CREATOR = new Creator<District>() {
        @Override
        public District createFromParcel(Parcel in) {
            return new District(in);
        }

        @Override
        public District[] newArray(int size) {
            return new District[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The classes must match exactly, so an instance of a subclass never equals a plain
        // District.
        if (o == null || getClass() != o.getClass())
            return false;
        District district = (District) o;
        // Two districts with the same uuid but different names are not equal.
        return Objects.equals(uuid, district.uuid) &&
                Objects.equals(name, district.name);
    }

    @Override
    public int hashCode() {

        // Hashes the same fields that equals compares, so equal districts get equal hashes.
        return Objects.hash(uuid, name);
    }
}
