/*
 * Carries an ICAO code string and a NotamDesignatorType between Android components as a
 * Parcelable.
 */
package com.norvino.smartsky.ui.fragments.map.info.notam

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.notam.NotamDesignatorType

class ViewNotamsParams(
        val icaoCode: String,
        val notamDesignatorType: NotamDesignatorType
): Parcelable {
    /**
     * Reads in the order writeToParcel writes; the !! calls throw on a null string, and valueOf
     * throws for a name with no matching constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
            NotamDesignatorType.valueOf(parcel.readString()!!)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icaoCode)
        // The enum is written by its name, so the reader needs a constant with that exact name.
        parcel.writeString(notamDesignatorType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewNotamsParams> {
        override fun createFromParcel(parcel: Parcel): ViewNotamsParams {
            return ViewNotamsParams(parcel)
        }

        override fun newArray(size: Int): Array<ViewNotamsParams?> {
            return arrayOfNulls(size)
        }
    }
}
