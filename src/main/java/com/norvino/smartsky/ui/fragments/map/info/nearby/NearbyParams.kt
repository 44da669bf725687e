/*
 * Carries the point and the search mode for the nearby panel through fragment arguments as a
 * Parcelable. The coordinates are written first and the mode second, as its enum name. The parcel
 * constructor reads them back in that same order, so the two must stay in step.
 */
package com.norvino.smartsky.ui.fragments.map.info.nearby

import android.os.Parcel
import android.os.Parcelable

import com.norvino.smartsky.models.geojson.geometry.Coordinates

class NearbyParams constructor(
    val coordinates: Coordinates,
    val mode: NearbySearchMode
): Parcelable {
    /**
     * An unknown mode name is caught and turned into null, and the trailing !! makes that a
     * NullPointerException. Matching is case-sensitive: "ALL" gives NearbySearchMode.ALL, but
     * "all" fails.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Coordinates::class.java.classLoader)!!,
        parcel.readString()!!.let { name ->
            try {
                enumValueOf<NearbySearchMode>(name)
            } catch (e: Exception) {
                null
            }
        }!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(coordinates, flags)
        parcel.writeString(mode.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<NearbyParams> {
        override fun createFromParcel(parcel: Parcel): NearbyParams {
            return NearbyParams(parcel)
        }

        override fun newArray(size: Int): Array<NearbyParams?> {
            return arrayOfNulls(size)
        }
    }
}
