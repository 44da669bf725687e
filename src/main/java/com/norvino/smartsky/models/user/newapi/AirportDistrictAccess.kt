/*
 * Pairs an id and owning userId with the uuid and expiry held by SourceAccess, and parcels all
 * four fields. Reading and writing must keep one order, id, userId, uuid, then expireDate, because
 * the order of reads is the only thing that matches each value to its field.
 */
package com.norvino.smartsky.models.user.newapi

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.track.readDate
import com.norvino.smartsky.models.track.writeDate
import java.util.Date

class AirportDistrictAccess(
    val id: Long = 0,
    val userId: Long, uuid: String, expireDate: Date
) : SourceAccess(uuid, expireDate), Parcelable {
    /**
     * The id defaults to 0 in the primary constructor, but this constructor takes whatever id was
     * written to the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readDate()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(userId)
        parcel.writeString(uuid)
        parcel.writeDate(expireDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AirportDistrictAccess> {
        override fun createFromParcel(parcel: Parcel): AirportDistrictAccess {
            return AirportDistrictAccess(parcel)
        }

        override fun newArray(size: Int): Array<AirportDistrictAccess?> {
            return arrayOfNulls(size)
        }
    }
}
