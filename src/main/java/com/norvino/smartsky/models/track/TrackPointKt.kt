/*
 * Helpers that convert a TrackPoint to Coordinates and that write or read an optional Date as
 * epoch milliseconds in a Parcel.
 */
package com.norvino.smartsky.models.track

import android.os.Parcel

import com.norvino.smartsky.models.geojson.geometry.Coordinates

import java.util.Date

fun TrackPoint.toCoordinates() : Coordinates = Coordinates(lat, lon)

// A missing date is written as -1
fun Parcel.writeDate(date: Date?) {
    writeLong(date?.time ?: -1L)
}

fun Parcel.readDate() : Date? = readLong().let { if (it != -1L) { Date(it) } else { null } }
