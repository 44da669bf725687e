/*
 * Adds its own id and owning userId to the uuid and expiry held by SourceAccess, and carries all
 * four as a Parcel. The parcel constructor must read fields in the order writeToParcel writes
 * them: id, userId, uuid, then expireDate.
 */
package com.norvino.smartsky.models.user.newapi

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.track.readDate
import com.norvino.smartsky.models.track.writeDate
import java.util.Date

class AirportAccess(
    val id: Long = 0,
    val userId: Long, uuid: String, expireDate: Date
) : SourceAccess(uuid, expireDate), Parcelable {
    /**
     * Fails with a NullPointerException if the uuid or date read back is null.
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

    companion object CREATOR : Parcelable.Creator<AirportAccess>{
        override fun createFromParcel(parcel: Parcel): AirportAccess {
            return AirportAccess(parcel)
        }

        override fun newArray(size: Int): Array<AirportAccess?> {
            return arrayOfNulls(size)
        }
    }
}
