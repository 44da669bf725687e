/*
 * Pairs a required phone string with an optional title and copies both through a parcel, with
 * phone written and read before title.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

import android.os.Parcel
import android.os.Parcelable

class OrganizationContact(
    val phone: String,
    val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrganizationContact> {
        override fun createFromParcel(parcel: Parcel): OrganizationContact {
            return OrganizationContact(parcel)
        }

        override fun newArray(size: Int): Array<OrganizationContact?> {
            return arrayOfNulls(size)
        }
    }
}
