/*
 * Describes one time window that Gson reads from JSON and Android passes through parcels. It has
 * start and end times and dates, a day or day range, and an exclusion flag. Each time and date
 * field accepts both a camel-case and a lower-case JSON key, and excluded goes through
 * YesStringToBoolDeserializer. Parcelling writes day codes as enum names and the flag as one byte,
 * in declaration order.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class Timesheet(
    @SerializedName(value = "startTime", alternate = ["starttime"])
    val startTime: String?,
    @SerializedName(value = "startDate", alternate = ["startdate"])
    val startDate: String?,
    @SerializedName(value = "endTime", alternate = ["endtime"])
    val endTime: String?,
    @SerializedName(value = "endDate", alternate = ["enddate"])
    val endDate: String?,
    val day: DayCode?,
    val dayTil: DayCode?,
    @JsonAdapter(YesStringToBoolDeserializer::class)
    val excluded: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        try {
            // If the name is null, the !! throws, and if it is unknown, valueOf throws. In both
            // cases the catch yields null, which matches the null that writeToParcel stores for an
            // absent day.
            DayCode.valueOf(parcel.readString()!!)
        } catch (e: Exception) {
            null
        },
        try {
            DayCode.valueOf(parcel.readString()!!)
        } catch (e: Exception) {
            null
        },
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTime)
        parcel.writeString(startDate)
        parcel.writeString(endTime)
        parcel.writeString(endDate)
        parcel.writeString(day?.name)
        parcel.writeString(dayTil?.name)
        // Stored as 1 or 0, and the constructor reads any nonzero byte as true.
        parcel.writeByte(if (excluded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Timesheet> {
        override fun createFromParcel(parcel: Parcel): Timesheet {
            return Timesheet(parcel)
        }

        override fun newArray(size: Int): Array<Timesheet?> {
            return arrayOfNulls(size)
        }
    }
}
