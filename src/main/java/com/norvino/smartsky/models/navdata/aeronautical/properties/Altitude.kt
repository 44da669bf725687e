/*
 * Holds a nullable integer altitude and a nullable unit and makes them Parcelable, writing the
 * value and then the unit's enum name.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.units.AltitudeUnits

data class Altitude(
    val value: Int?,
    val unit: AltitudeUnits?
) : Parcelable {
    override fun toString(): String {
        // A missing part prints as null, so Altitude(3500, null) gives "3500 null".
        return "$value $unit"
    }

    /**
     * The unit comes back through valueOf on the name written by writeToParcel; readValue returns
     * null for a value written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()?.let { AltitudeUnits.valueOf(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(value)
        parcel.writeString(unit?.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Altitude> {
        override fun createFromParcel(parcel: Parcel): Altitude {
            return Altitude(parcel)
        }

        override fun newArray(size: Int): Array<Altitude?> {
            return arrayOfNulls(size)
        }
    }
}
