package com.norvino.smartsky.database.sqlite.aeronautical.rowparsers

import android.database.Cursor

import com.norvino.smartsky.database.sqlite.aeronautical.requireField
import com.norvino.smartsky.database.sqlite.aeronautical.converter.GeometryTypeConverter
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.models.geojson.geometry.BoundingBox
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceVolume
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.navdata.aeronautical.properties.AltitudeLimit
import com.norvino.smartsky.models.navdata.aeronautical.properties.AltitudeReference
import com.norvino.smartsky.models.navdata.aeronautical.properties.Length
import com.norvino.smartsky.models.units.AltitudeUnits
import com.norvino.smartsky.models.units.LengthUnit

/**
 * Column names are built from a prefix. For example, prefix "elevation" reads elevationValue,
 * elevationUnit and, for limits, elevationReference.
 */
internal object AeronauticalRowParserUtils {

    fun parseAltitude(
        cursor: Cursor,
        prefix: String
    ): Altitude? {
        // Returns null unless both a value and a recognised unit are present. An unknown unit
        // string gives null instead of throwing.
        val value = cursor[prefix + "Value"]?.asInt()
        val unit = cursor[prefix + "Unit"]?.asString()
            ?.let { runCatching { AltitudeUnits.valueOf(it) }.getOrNull() }
        return if (value != null && unit != null) {
            Altitude(value, unit)
        } else {
            null
        }
    }

    fun parseLength(
        cursor: Cursor,
        prefix: String
    ): Length? {
        val length = cursor[prefix + "Value"]?.asInt()
        val unit = cursor[prefix + "Unit"]?.asString()
            ?.let { runCatching { LengthUnit.valueOf(it) }.getOrNull() }
        if (length != null && unit != null) {
            return Length(length, unit)
        }
        return null
    }

    /**
     * Throws IllegalArgumentException when geom is absent or the converter cannot turn it into a
     * point.
     */
    fun parseCoordinates(
        cursor: Cursor
    ): Coordinates = GeometryTypeConverter.toCoordinates(
        cursor.get("geom")
            ?.asString()
            ?.let { it.requireField("geom") }
    ) ?: throw IllegalArgumentException("Invalid geojson point format")

    fun parseBoundingBox(
        cursor: Cursor
    ): BoundingBox {
        // All four corners are mandatory, and a null in any of them fails the row.
        val lowerLeftLatitude = cursor["lowerLeftLatitude"]?.asDouble().requireField("lowerLeftLatitude")
        val lowerLeftLongitude = cursor["lowerLeftLongitude"]?.asDouble().requireField("lowerLeftLongitude")
        val upperRightLatitude = cursor["upperRightLatitude"]?.asDouble().requireField("upperRightLatitude")
        val upperRightLongitude = cursor["upperRightLongitude"]?.asDouble().requireField("upperRightLongitude")
        return BoundingBox(
            lowerLeftLatitude,
            lowerLeftLongitude,
            upperRightLatitude,
            upperRightLongitude
        )
    }

    fun parseAirspaceVolume(
        cursor: Cursor
    ): AirspaceVolume? {
        // A volume is built when at least one limit exists, so a one-sided volume keeps the other
        // side null. Null is returned only when both are missing.
        parseAltitudeLimit(cursor, "lowerLimit").let { lower ->
            parseAltitudeLimit(cursor, "upperLimit").let { upper ->
                return if (lower != null || upper != null) {
                    AirspaceVolume(lower, upper)
                } else {
                    null
                }
            }
        }
    }

    private fun parseAltitudeLimit(
        cursor: Cursor,
        prefix: String
    ): AltitudeLimit? {
        // A limit is kept if it has an altitude, a reference or both. A reference alone yields
        // AltitudeLimit(null, ref).
        return parseAltitude(cursor, prefix).let { limit ->
            cursor[prefix + "Reference"]?.asString()
                ?.let {
                    // "AMSL" is stored as an alias of MSL
                    if ("AMSL" == it) {
                        AltitudeReference.MSL
                    } else {
                        // Unrecognised reference names become null rather than failing the row.
                        runCatching { AltitudeReference.valueOf(it) }.getOrNull()
                    }
                }.let { ref ->
                    if (limit != null || ref != null) {
                        AltitudeLimit(limit, ref)
                    } else {
                        null
                    }
                }
        }
    }
}
