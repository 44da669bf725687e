/*
 * Holds GPX element and attribute names, a few extra flight-data tag names and a shared UTC
 * timestamp formatter.
 */
package com.norvino.smartsky.gpx

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

const val GPX = "gpx"
const val METADATA = "metadata"
const val VERSION = "version"
const val CREATOR = "creator"
const val NAME = "name"
const val DESCRIPTION = "desc"
const val LINK = "link"
const val HREF = "href"
const val TIME = "time"
const val UNITS = "units"
const val TRACK = "trk"
const val TRACK_SEGMENT = "trkseg"
const val TRACK_POINT = "trkpt"
const val WAYPOINT = "wpt"
const val ROUTE = "rte"
const val ROUTE_POINT = "rtept"
const val LAT = "lat"
const val LON = "lon"
const val ELEVATION = "ele"
const val SYMBOL = "sym"
const val TYPE = "type"
const val TEXT = "text"
const val SOURCE = "src"
const val EXTENSIONS = "extensions"

/**
 * Prints UTC time with a literal Z suffix, so a time of 14:05:09 UTC ends in T14:05:09Z whatever
 * the device time zone.
 */
val TIMESTAMP_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC") }

/**
 * These flight tag names are not among the standard GPX names above.
 */
const val FLIGHT_PARAMETERS = "parameters"
const val FLIGHT_ALTITUDE = "altitude"
const val FLIGHT_SPEED = "speed"
const val FLIGHT_DATE = "date"
