/*
 * Holds an integer length with its LengthUnit and passes it through Android parcels. writeToParcel
 * writes the value and then the unit's enum name, and the parcel constructor reads them back in
 * that same order.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.units.LengthUnit

data class Length(
    val value: Int,
    val unit: LengthUnit
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        LengthUnit.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeString(unit.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "$value $unit"
    }

    companion object CREATOR : Parcelable.Creator<Length> {
        override fun createFromParcel(parcel: Parcel): Length {
            return Length(parcel)
        }

        override fun newArray(size: Int): Array<Length?> {
            return arrayOfNulls(size)
        }
    }
}
