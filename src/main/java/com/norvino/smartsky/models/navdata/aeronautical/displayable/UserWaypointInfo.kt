/*
 * Wraps a user-created waypoint as a map point. It is identified by uuid, shown everywhere by its
 * name, and given an icon from its type. Its database record points at the user waypoint table by
 * uuid. Parceling writes uuid, name, description, type name and coordinates, and the parcel
 * constructor reads them back in that same order.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.userwaypoint.UserWaypoint

class UserWaypointInfo : PointInfo {
    val uuid: String
    val name: String
    val description: String?
    val type: UserWaypoint.Type
    override val coordinates: Coordinates

    /**
     * The link uses the name, not the uuid.
     */
    override val linkToDb: String
        get() = name

    /**
     * This overload always leaves description null; the later one accepts it.
     */
    constructor(uuid: String, name: String, type: UserWaypoint.Type, coordinates: Coordinates) {
        this.uuid = uuid
        this.name = name
        this.description = null
        this.type = type
        this.coordinates = coordinates
    }

    /**
     * Icon path is "user_" followed by the lowercased enum constant name.
     */
    override val iconPath: String
        get() = "user_" + type.name.lowercase()

    override val displayName: String
        get() = this.name

    override val routeDisplayName: String
        get() = this.name

    /**
     * Builds a new record from the uuid on each access.
     */
    override val dbRecord: DbRecord
        get() = DbRecord(this.uuid, DataBaseTable.USER_WAYPOINT)

    constructor(uuid: String, name: String, description: String? = null, type: UserWaypoint.Type, coordinates: Coordinates) {
        this.uuid = uuid
        this.name = name
        this.description = description
        this.type = type
        this.coordinates = coordinates
    }

    constructor(parcel: Parcel) {
        // uuid, name and type must be present in the parcel; only description may be null.
        uuid = parcel.readString()!!
        name = parcel.readString()!!
        description = parcel.readString()
        val typeName = parcel.readString()!!
        // Type is stored by enum name; an unknown name becomes null, and the !! then throws.
        type = try {
            UserWaypoint.Type.valueOf(typeName)
        } catch (e: Exception) {
            null
        }!!
        coordinates = parcel.readParcelable(Coordinates::class.java.classLoader)!!
    }

    /**
     * Field order must match the parcel constructor, which reads positionally.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(type.name)
        parcel.writeParcelable(coordinates, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserWaypointInfo> {
        override fun createFromParcel(parcel: Parcel): UserWaypointInfo {
            return UserWaypointInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserWaypointInfo?> {
            return arrayOfNulls(size)
        }
    }
}
