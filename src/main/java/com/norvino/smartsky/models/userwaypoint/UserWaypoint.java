/*
 * Defines a waypoint record that Realm persists under its uuid, that can be passed between Android
 * components as a Parcelable and that appears in list items identified by that uuid. A new
 * instance gets a random UUID and the WAYPOINT type. The type is stored as the enum constant's
 * name and parsed back on read. Deletion only sets a flag and stamps the modified time. Gson maps
 * the JSON keys "deleted" and "geom" onto the private flag and coordinate fields.
 */
package com.norvino.smartsky.models.userwaypoint;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norvino.smartsky.models.geojson.geometry.Coordinates;
import com.norvino.smartsky.models.geojson.geometry.Geometry;
import com.norvino.smartsky.models.navdata.aeronautical.Location;
import com.norvino.smartsky.ui.adapters.items.ListItem;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class UserWaypoint extends RealmObject implements Parcelable, Location, ListItem {
    public enum Type {
        AIRPORT,
        HELIPORT,
        WAYPOINT
    }

    @PrimaryKey
    public String uuid;

    public String name;

    public String description;

    public Date modified;

    public boolean isCompany;

    @SerializedName("deleted")
    private boolean isDeleted;

    @SerializedName("geom")
    private Coordinates coordinates;

    /**
     * Holds the Type constant's name as text; getType parses it with Type.valueOf, which throws if
     * the text is null or matches no constant.
     */
    private String type;

    public UserWaypoint() {
        uuid = UUID.randomUUID().toString();
        type = Type.WAYPOINT.name();
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so any field added to or moved
     * in one must be mirrored in the other or later values are read from the wrong position.
     */
    protected UserWaypoint(Parcel in) {
        uuid = in.readString();
        name = in.readString();
        description = in.readString();
        type = in.readString();
        isCompany = in.readByte() != 0;
        isDeleted = in.readByte() != 0;
        coordinates = in.readParcelable(Geometry.class.getClassLoader());
    }

    public static final Creator<UserWaypoint> CREATOR = new Creator<UserWaypoint>() {
        @Override
        public UserWaypoint createFromParcel(Parcel in) {
            return new UserWaypoint(in);
        }

        @Override
        public UserWaypoint[] newArray(int size) {
            return new UserWaypoint[size];
        }
    };

    @Override
    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * Marks the record as deleted rather than removing it, and refreshes modified so the deletion
     * carries a newer timestamp; no method here clears the flag again.
     */
    public void setDeleted() {
        this.isDeleted = true;
        this.modified = new Date();
    }

    public Type getType() {
        return Type.valueOf(type);
    }

    public void setType(Type type) {
        this.type = type.name();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeByte((byte) (isCompany ? 1 : 0));
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeParcelable(coordinates, flags);
    }

    /**
     * List items are identified by the uuid string, which the no-argument constructor generates.
     */
    @Override
    public Object getItemId() {
        return uuid;
    }
}
