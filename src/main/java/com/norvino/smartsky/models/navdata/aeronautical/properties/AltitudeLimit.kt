/*
 * Combines an Altitude with a reference and can be built from a parcel or from raw strings;
 * file-private helpers map strings to enums, yielding null on null or unmatched input.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

import android.os.Parcel
import android.os.Parcelable
import com.norvino.smartsky.models.units.AltitudeUnits

class AltitudeLimit(
    val altitude: Altitude?,
    val reference: AltitudeReference?
) : Parcelable {
    /**
     * Read order mirrors writeToParcel: altitude first, then the reference name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Altitude::class.java.classLoader),
        parcel.readString().toAltitudeReference()
    )

    /**
     * Value "1500" becomes 1500 and "abc" becomes null; reference "msl" matches no constant, since
     * valueOf is case-sensitive, and becomes null.
     */
    constructor(value: String?, unit: String?, reference: String?) : this(
        Altitude(value?.toIntOrNull(), unit.toAltitudeUnits()),
        reference.toAltitudeReference()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(altitude, flags)
        parcel.writeString(reference?.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AltitudeLimit> {
        override fun createFromParcel(parcel: Parcel): AltitudeLimit {
            return AltitudeLimit(parcel)
        }

        override fun newArray(size: Int): Array<AltitudeLimit?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * valueOf throws for names that match no constant; the catch returns null instead.
 */
private fun String?.toAltitudeReference(): AltitudeReference? {
    return try {
        this?.let { AltitudeReference.valueOf(it) }
    } catch (e: Exception) {
        null
    }
}

private fun String?.toAltitudeUnits(): AltitudeUnits? {
    return try {
        this?.let { AltitudeUnits.valueOf(it) }
    } catch (e: Exception) {
        null
    }
}
