/*
 * Wraps a whole-number airspeed and its unit as a Parcelable; writeToParcel stores the int, then
 * the unit's name, and the Parcel constructor reads them back in that same order.
 */
package com.norvino.smartsky.models.profile.airspeed

import android.os.Parcel
import android.os.Parcelable

import com.norvino.smartsky.models.units.SpeedUnits

class Airspeed(
        val value: Int,
        val unit: SpeedUnits
) :Parcelable{


    /**
     * Throws if the stored name is null or matches no SpeedUnits constant, such as after a
     * constant is renamed.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(),
            SpeedUnits.valueOf(parcel.readString()!!)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeString(unit.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return value.toString() + " " + unit
    }


    companion object CREATOR : Parcelable.Creator<Airspeed> {
        override fun createFromParcel(parcel: Parcel): Airspeed {
            return Airspeed(parcel)
        }

        override fun newArray(size: Int): Array<Airspeed?> {
            return arrayOfNulls(size)
        }
    }

}
