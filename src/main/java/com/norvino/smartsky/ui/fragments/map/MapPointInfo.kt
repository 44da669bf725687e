/*
 * Map point with an optional designator and name and required coordinates that can be passed
 * between components as a Parcelable.
 */
package com.norvino.smartsky.ui.fragments.map

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.geojson.geometry.Coordinates

data class MapPointInfo(
    val designator: String?,
    val name: String?,
    val coordinates: Coordinates
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them: designator, name, coordinates. A
     * parcel without coordinates throws on the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<Coordinates>(Coordinates::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(designator)
        parcel.writeString(name)
        parcel.writeParcelable(coordinates, flags)
    }

    /**
     * No file descriptors are written, so this is 0.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MapPointInfo> {

        override fun createFromParcel(parcel: Parcel): MapPointInfo = MapPointInfo(parcel)

        override fun newArray(size: Int): Array<MapPointInfo?> = arrayOfNulls(size)
    }
}
