package com.norvino.smartsky.database.sqlite.aeronautical.rowparsers

import android.database.Cursor

import com.norvino.smartsky.database.sqlite.aeronautical.requireField
import com.norvino.smartsky.database.sqlite.aeronautical.converter.RadioListConverter
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.models.navdata.aeronautical.AirportHeliport
import com.norvino.smartsky.models.navdata.aeronautical.Runway
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirportHeliportType
import com.norvino.smartsky.models.navdata.aeronautical.properties.ControlType

/**
 * runwaysMap is keyed by airport uuid. Airports without an entry get an empty list.
 */
internal class AirportHeliportRowParser(
    private val runwaysMap: Map<String, List<Runway>>
): CursorRowParser<AirportHeliport> {

    override fun parseRow(cursor: Cursor): AirportHeliport {
        val uuid = cursor["uuid"]?.asString().requireField("uuid")
        val name = cursor["name"]?.asString().requireField("name")
        val icao = cursor["locationIndicatorICAO"]?.asString()
        val type = cursor["type"]?.asString()
            ?.let{ runCatching { AirportHeliportType.valueOf(it) }.getOrNull() }
        val controltype = cursor["controltype"]?.asString()
            ?.let{ runCatching { ControlType.valueOf(it) }.getOrNull() }
        // The radio column holds JSON text, and a NULL column is passed to the converter as null.
        val radios = RadioListConverter.fromJson(cursor["radio"]?.asString())
        // Reads elevationValue and elevationUnit. Elevation is null unless both are present and
        // the unit is recognised.
        val elevation = AeronauticalRowParserUtils.parseAltitude(cursor, "elevation")
        val magneticVariation = cursor["magneticVariation"]?.asDouble()
        // NULL abandoned is treated as false.
        val abandoned = cursor["abandoned"]?.asBoolean() ?: false
        // A row whose geom cannot be converted to a point throws here and fails the whole parse.
        val coordinates = AeronauticalRowParserUtils.parseCoordinates(cursor).requireField("uuid")
        return AirportHeliport(
            uuid, name, icao, type,
            controltype, radios, elevation,
            magneticVariation, abandoned,
            coordinates,
            runwaysMap[uuid] ?: emptyList()
        )
    }
}
