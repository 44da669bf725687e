/*
 * Holds one airspace NOTAM that Gson builds from JSON and that is passed between Android
 * components as a Parcelable. The Gson annotations map the JSON keys "string", "geometry" and
 * "verticalDistance" onto differently named properties. The geometry is kept as a raw JSON string
 * by RawJsonStringConverter. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them, so any field change has to be made in both places.
 */
package com.norvino.smartsky.models.notam

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.norvino.smartsky.json.converters.RawJsonStringConverter
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceVolume
import com.norvino.smartsky.models.navdata.aeronautical.properties.Timesheet

class AirspaceNotam @JvmOverloads constructor(
    val number: String,
    @SerializedName("string")
    val text: String,
    val startDate: String,
    val endDate: String?,
    val estimated: Boolean = false,
    val timesheet: List<Timesheet>?,
    @JsonAdapter(RawJsonStringConverter::class)
    @SerializedName("geometry")
    val geometryGeoJson: String,
    @SerializedName("verticalDistance")
    val airspaceVolume: List<AirspaceVolume>?
) : Parcelable {
    /**
     * Non-null String fields use !!, so a parcel holding null in one of those slots throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(Timesheet.CREATOR),
        parcel.readString()!!,
        parcel.createTypedArrayList(AirspaceVolume.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(text)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        // The flag is stored as byte 1 or 0, and any non-zero byte reads back as true.
        parcel.writeByte(if (estimated) 1 else 0)
        // A null list is written as a -1 length marker, and createTypedArrayList turns that back
        // into null.
        parcel.writeTypedList(timesheet)
        parcel.writeString(geometryGeoJson)
        parcel.writeTypedList(airspaceVolume)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AirspaceNotam> {
        override fun createFromParcel(parcel: Parcel): AirspaceNotam {
            return AirspaceNotam(parcel)
        }

        override fun newArray(size: Int): Array<AirspaceNotam?> {
            return arrayOfNulls(size)
        }
    }
}
