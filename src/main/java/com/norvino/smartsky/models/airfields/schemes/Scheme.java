/*
 * Describes one airfield scheme: its identity, name, type, flight rules, a geographic box and a
 * list of procedure names. It is stored in Realm, read from JSON under the given serialized names,
 * and sent between components as a Parcelable. Equality and hashing depend only on uuid, so two
 * schemes with the same uuid count as the same one in lists and sets.
 */
package com.norvino.smartsky.models.airfields.schemes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norvino.smartsky.extensions.parcelabel.ParcelableExtensionsKt;
import com.norvino.smartsky.models.geojson.geometry.GeoBox;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Scheme extends RealmObject implements Parcelable {

    /**
     * Not a Realm primary key, so storage does not keep uuids unique on its own.
     */
    @SerializedName("uuid")
    private String uuid;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("flightRules")
    private String flightRules;

    @SerializedName("georeference")
    private GeoBox geoBox;

    @SerializedName("procedures")
    private RealmList<String> procedures;

    public Scheme() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFlightRules() {
        return flightRules;
    }

    public void setFlightRules(String flightRules) {
        this.flightRules = flightRules;
    }

    public GeoBox getGeoBox() {
        return geoBox;
    }

    public void setGeoBox(GeoBox geoBox) {
        this.geoBox = geoBox;
    }

    /**
     * Reads the six fields in the order writeToParcel writes them. The GeoBox and procedures steps
     * must stay paired with their counterparts on the write side.
     */
    protected Scheme(Parcel in) {
        uuid = in.readString();
        name = in.readString();
        type = in.readString();
        flightRules = in.readString();
        geoBox = in.readParcelable(GeoBox.class.getClassLoader());
        procedures = ParcelableExtensionsKt.readStringRealmList(in);
    }

    public static final Creator<Scheme> CREATOR = new Creator<Scheme>() {
        @Override
        public Scheme createFromParcel(Parcel in) {
            return new Scheme(in);
        }

        @Override
        public Scheme[] newArray(int size) {
            return new Scheme[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Uses instanceof, so a subclass instance with the same uuid is also equal.
        if (!(o instanceof Scheme))
            return false;

        Scheme scheme = (Scheme) o;

        // Only uuid is compared. For example, two schemes with uuid "a" but different names are
        // equal.
        if (uuid != null) {
            return uuid.equals(scheme.uuid);
        } else {
            // Two schemes whose uuids are both null are equal to each other.
            return scheme.uuid == null;
        }
    }

    @Override
    public int hashCode() {
        // A null uuid hashes to 0. This matches equals, which treats all null-uuid schemes as
        // equal.
        return uuid != null ? uuid.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(flightRules);
        dest.writeParcelable(geoBox, flags);
        // Procedures are written last with the project's string-list helper, mirroring
        // readStringRealmList in the Parcel constructor.
        ParcelableExtensionsKt.writeStringRealmList(dest, procedures);
    }

    public RealmList<String> getProcedures() {
        return procedures;
    }

    public void setProcedures(RealmList<String> procedures) {
        this.procedures = procedures;
    }
}
