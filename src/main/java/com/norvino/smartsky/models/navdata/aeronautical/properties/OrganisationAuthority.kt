/*
 * Carries an authority's contact details, which are three optional strings and four optional
 * string lists, through Android parcels. writeToParcel writes the fields in declaration order. The
 * parcel constructor reads them back in the same order, so a new field must go at the same
 * position in both.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

import android.os.Parcel
import android.os.Parcelable

class OrganisationAuthority(
    val administration: String?,
    val title: String?,
    val address: String?,
    val phone: List<String>?,
    val email: List<String>?,
    val fax: List<String>?,
    val aftn: List<String>?
): Parcelable {
    /**
     * When writeStringList was given null, createStringArrayList returns null, so an absent list
     * comes back as null, not as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(administration)
        parcel.writeString(title)
        parcel.writeString(address)
        parcel.writeStringList(phone)
        parcel.writeStringList(email)
        parcel.writeStringList(fax)
        parcel.writeStringList(aftn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrganisationAuthority> {
        override fun createFromParcel(parcel: Parcel): OrganisationAuthority {
            return OrganisationAuthority(parcel)
        }

        override fun newArray(size: Int): Array<OrganisationAuthority?> {
            return arrayOfNulls(size)
        }
    }
}
