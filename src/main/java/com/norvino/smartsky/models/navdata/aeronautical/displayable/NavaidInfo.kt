/*
 * Wraps a navaid as a parcelable point feature. The route name is the designator followed by the
 * frequency and channel in parentheses when each is present. The display name adds the navaid name
 * after that. The icon name is derived from the navaid type, and the secondary constructors fill
 * omitted optional fields with null. The parcel constructor reads fields in the same order that
 * writeToParcel writes them.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable

import android.os.Parcel
import android.os.Parcelable

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.properties.NavaidType

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class NavaidInfo(
        val uuid: String,
        val type: NavaidType,
        val designator: String,
        val name: String?,
        val channel: String?,
        val frequencyValue: Double?,
        override val coordinates: Coordinates
) : PointInfo {

    override val dbRecord: DbRecord by lazy {
        DbRecord(uuid, DataBaseTable.NAVAID)
    }

    /**
     * VOR_TACAN and TACAN share "nav_vortac", and ILS_DME and RSNN share "nav_dme". Every other
     * type uses its lowercased constant name after "nav_".
     */
    override val iconPath: String
        get() = "nav_${
        when (type) {
            NavaidType.VOR_TACAN, NavaidType.TACAN -> "vortac"
            NavaidType.ILS_DME, NavaidType.RSNN -> "dme"
            else -> type.name.toLowerCase()
        }
        }"

    override val displayName: String
        get() = routeDisplayName.let {
            // The name is appended after a single space only when it is present.
            if (name != null) "$it $name"
            else it
        }

    override val routeDisplayName: String
        get() = StringBuilder(designator).apply {
            if (frequencyValue != null) {
                // US symbols keep a dot as the decimal separator whatever the device locale is.
                // The "0.#" pattern drops a zero fraction, so designator ABC with frequency 113.0
                // and channel 77X gives "ABC (113) (77X)", while 117.3 stays "117.3".
                val symbols = DecimalFormatSymbols(Locale.US)
                append(" ${"(${DecimalFormat("0.#", symbols).format(frequencyValue)})"}")
            }
            if (channel != null) append(" ${"($channel)"}")
        }.trim().toString()

    override val linkToDb: String
        get() = designator

    /**
     * Null name, channel and frequency round-trip as null. An unknown type name throws, just as it
     * does in DesignatedPointInfo.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString().let { try { enumValueOf<NavaidType>(it!!) } catch (e: Exception) { null } }!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readParcelable(Coordinates::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(type.name)
        parcel.writeString(designator)
        parcel.writeString(name)
        parcel.writeString(channel)
        parcel.writeValue(frequencyValue)
        parcel.writeParcelable(coordinates, flags)
    }

    /**
     * Each shorter constructor forwards to the next longer one, adding null for the next optional
     * field. This chain ends at the primary constructor with frequencyValue null.
     */
    constructor(uuid: String, type: NavaidType, designator: String, coordinates: Coordinates) : this(uuid, type, designator, null, coordinates)
    constructor(uuid: String, type: NavaidType, designator: String, name: String?, coordinates: Coordinates) : this(uuid, type, designator, name, null, null, coordinates)
    constructor(uuid: String, type: NavaidType, designator: String, name: String?, channel: String?, coordinates: Coordinates) : this(uuid, type, designator, name, channel, null, coordinates)

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NavaidInfo> {
        override fun createFromParcel(parcel: Parcel): NavaidInfo {
            return NavaidInfo(parcel)
        }

        override fun newArray(size: Int): Array<NavaidInfo?> {
            return arrayOfNulls(size)
        }
    }
}
