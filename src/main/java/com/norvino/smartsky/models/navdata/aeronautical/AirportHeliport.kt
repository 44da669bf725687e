/*
 * Carries one airport or heliport record and makes it Parcelable so it can be passed between
 * Android components. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them. Enums are sent as their names and rebuilt with enumValueOf. The optional magnetic
 * variation goes through writeValue and readValue so that a null value survives the trip.
 */
package com.norvino.smartsky.models.navdata.aeronautical

import android.os.Parcel
import android.os.Parcelable

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirportHeliportType
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.navdata.aeronautical.properties.ControlType
import com.norvino.smartsky.models.navdata.aeronautical.properties.Radio

data class AirportHeliport(
    val uuid: String,
    val name: String,
    val icaoCode: String?,
    val type: AirportHeliportType?,
    val controlType: ControlType?,
    val radio: List<Radio>,
    val elevation: Altitude?,
    val magneticVariation: Double?,
    val isClosed: Boolean,
    val coordinates: Coordinates,
    val runways: List<Runway>
) : Parcelable {

    /**
     * uuid, name, radio, coordinates and runways must be present, or the !! throws while the
     * parcel is being read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        // unknown or missing enum names are read as null
        try {
            enumValueOf<AirportHeliportType>(parcel.readString()!!)
        } catch (e: Exception) {
            null
        },
        try {
            enumValueOf<ControlType>(parcel.readString()!!)
        } catch (e: Exception) {
            null
        },
        parcel.createTypedArrayList(Radio)!!,
        parcel.readParcelable(Altitude::class.java.classLoader),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(Coordinates::class.java.classLoader)!!,
        parcel.createTypedArrayList(Runway)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(icaoCode)
        parcel.writeString(type?.name)
        parcel.writeString(controlType?.name)
        parcel.writeTypedList(radio)
        // A null elevation is written as a null marker, and readParcelable later returns null for
        // it.
        parcel.writeParcelable(elevation, flags)
        parcel.writeValue(magneticVariation)
        // 1 for closed and 0 for open, matching the check on the reading side.
        parcel.writeByte(if (isClosed) 1 else 0)
        parcel.writeParcelable(coordinates, flags)
        parcel.writeTypedList(runways)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so the Android framework can find it when it rebuilds
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AirportHeliport> {
        override fun createFromParcel(parcel: Parcel): AirportHeliport {
            return AirportHeliport(parcel)
        }

        override fun newArray(size: Int): Array<AirportHeliport?> {
            return arrayOfNulls(size)
        }
    }
}
