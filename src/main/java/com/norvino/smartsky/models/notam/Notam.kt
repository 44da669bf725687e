/*
 * Holds a parsed NOTAM and makes it a Parcelable. Dates go through the readDate and writeDate
 * Parcel extensions. The three enum lists travel as lists of constant names. The Parcel
 * constructor reads values in the same order writeToParcel writes them, and both must change
 * together.
 */
package com.norvino.smartsky.models.notam

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.extensions.parcelabel.readDate
import com.norvino.smartsky.extensions.parcelabel.writeDate
import com.norvino.smartsky.models.FlightRules
import java.util.Date

class Notam(
    val id: Int,
    val series: String,
    val number: String,
    val year: String,
    val aim: String?,
    val startDate: Date,
    val endDate: Date? = null,
    val estimated: Boolean = false,
    val designation: String,
    val reglament: String?,
    val text: String,
    val sphere: List<NotamSphere>?,
    val traffic: List<FlightRules>?,
    val purpose: List<NotamPurpose>?
) : Parcelable {
    /**
     * startDate is read with !!, so a parcel carrying a null start date throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readDate()!!,
        parcel.readDate(),
        parcel.readBoolean(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.createStringArrayList()?.map { NotamSphere.valueOf(it) },
        parcel.createStringArrayList()?.map { FlightRules.valueOf(it) },
        parcel.createStringArrayList()?.map { NotamPurpose.valueOf(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(series)
        parcel.writeString(number)
        parcel.writeString(year)
        parcel.writeString(aim)
        parcel.writeDate(startDate)
        parcel.writeDate(endDate)
        parcel.writeBoolean(estimated)
        parcel.writeString(designation)
        parcel.writeString(reglament)
        parcel.writeString(text)
        // Storing names rather than ordinals means reordering enum constants is harmless, while
        // renaming one breaks reading older parcels.
        parcel.writeStringList(sphere?.map { it.name })
        parcel.writeStringList(traffic?.map { it.name })
        parcel.writeStringList(purpose?.map { it.name })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notam> {
        override fun createFromParcel(parcel: Parcel): Notam {
            return Notam(parcel)
        }

        override fun newArray(size: Int): Array<Notam?> {
            return arrayOfNulls(size)
        }
    }
}
