/*
 * One point of a recorded track, holding latitude, longitude, elevation and an optional time. It
 * is stored in Realm and passed through Parcels.
 */
package com.norvino.smartsky.models.track

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmObject
import io.realm.annotations.RealmClass

import java.util.Date

@RealmClass
open class TrackPoint() : RealmObject(), Parcelable {

    var lat: Double = 0.0
    var lon: Double = 0.0
    var elev: Double = 0.0
    var time: Date? = null

    /**
     * Because elev defaults to 0.0 and time to null, the two-argument call in Track.Builder yields
     * a point with no time at zero elevation.
     */
    constructor(lat: Double, lon: Double, time: Date? = null, elev: Double = 0.0) : this() {
        this.lat = lat
        this.lon = lon
        this.time = time
        this.elev = elev
    }

    /**
     * Fields are read in the order writeToParcel writes them. The time goes through readDate, so a
     * time written as missing comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDate(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeDate(time)
        parcel.writeDouble(elev)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackPoint> {
        override fun createFromParcel(parcel: Parcel): TrackPoint {
            return TrackPoint(parcel)
        }

        override fun newArray(size: Int): Array<TrackPoint?> {
            return arrayOfNulls(size)
        }
    }
}
