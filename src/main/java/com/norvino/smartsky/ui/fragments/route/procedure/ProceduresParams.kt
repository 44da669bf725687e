/*
 * Parcelable pair of an airport's flight plan item and its position on the route, so both can
 * travel in a Bundle. The companion also holds the argument keys that ProceduresKitFragment reads.
 */
package com.norvino.smartsky.ui.fragments.route.procedure

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.fpl.AirportFplItem

class ProceduresParams(val fplItem: AirportFplItem
                       , val airportPositionOnRoute: AirportRoutePosition) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. The position is rebuilt from its
     * enum name, so a missing or unknown name throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(AirportFplItem::class.java.classLoader)!!,
            AirportRoutePosition.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(fplItem, flags)
        dest.writeString(airportPositionOnRoute.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProceduresParams> {
        const val AIRPORT_FPL_ITEM = "airportFplItem"
        const val PROCEDURES = "procedures"

        override fun createFromParcel(parcel: Parcel): ProceduresParams {
            return ProceduresParams(parcel)
        }

        override fun newArray(size: Int): Array<ProceduresParams?> {
            return arrayOfNulls(size)
        }
    }
}
