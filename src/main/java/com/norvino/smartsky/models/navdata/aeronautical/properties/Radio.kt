/*
 * Models a radio entry with four optional strings that Gson fills from the short JSON keys named
 * in SerializedName. The same fields are parcelled in declaration order. Every property is a var
 * that defaults to null.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Radio(
    @SerializedName("frValue")
    var frequency: String? = null,
    @SerializedName("frUnit")
    var units: String? = null,
    @SerializedName("tp")
    var type: String? = null,
    @SerializedName("cs")
    var callSign: String? = null
) : Parcelable {
    /**
     * Reads frequency, units, type and call sign in the order writeToParcel writes them, and any
     * of these slots may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(frequency)
        parcel.writeString(units)
        parcel.writeString(type)
        parcel.writeString(callSign)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Radio> {
        override fun createFromParcel(parcel: Parcel): Radio {
            return Radio(parcel)
        }

        override fun newArray(size: Int): Array<Radio?> {
            return arrayOfNulls(size)
        }
    }
}
