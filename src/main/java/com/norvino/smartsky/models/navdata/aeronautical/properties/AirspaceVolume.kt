/*
 * Pairs a lower and an upper altitude limit, either of which may be null, and makes the pair
 * Parcelable so it can pass through Android parcels.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

import android.os.Parcel
import android.os.Parcelable

data class AirspaceVolume(
    val lowerLimit: AltitudeLimit?,
    val upperLimit: AltitudeLimit?
) : Parcelable {
    /**
     * Reads must follow the write order in writeToParcel: lower limit first, then upper.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AltitudeLimit::class.java.classLoader),
        parcel.readParcelable(AltitudeLimit::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(lowerLimit, flags)
        parcel.writeParcelable(upperLimit, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this companion as CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AirspaceVolume> {
        override fun createFromParcel(parcel: Parcel): AirspaceVolume {
            return AirspaceVolume(parcel)
        }

        override fun newArray(size: Int): Array<AirspaceVolume?> {
            return arrayOfNulls(size)
        }
    }
}
