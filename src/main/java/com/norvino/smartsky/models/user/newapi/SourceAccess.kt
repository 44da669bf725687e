/*
 * The base access grant, identified by a uuid and limited by an expiry date, parcelled as those
 * two fields in that order.
 */
package com.norvino.smartsky.models.user.newapi

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.track.readDate
import com.norvino.smartsky.models.track.writeDate
import java.util.Date

/**
 * Open so grant types can add fields. The grant classes in this package override writeToParcel and
 * define their own CREATOR.
 */
open class SourceAccess(val uuid: String, val expireDate: Date) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDate()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeDate(expireDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SourceAccess> {
        override fun createFromParcel(parcel: Parcel): SourceAccess {
            return SourceAccess(parcel)
        }

        override fun newArray(size: Int): Array<SourceAccess?> {
            return arrayOfNulls(size)
        }
    }
}
