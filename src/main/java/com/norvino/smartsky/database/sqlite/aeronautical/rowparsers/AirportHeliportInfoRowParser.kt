package com.norvino.smartsky.database.sqlite.aeronautical.rowparsers

import android.database.Cursor

import com.norvino.smartsky.database.sqlite.aeronautical.requireField
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.models.navdata.aeronautical.Runway
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirportHeliportInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirportHeliportType
import com.norvino.smartsky.models.navdata.aeronautical.properties.ControlType

/**
 * runwaysMap is keyed by airport uuid. An airport with no entry gets an empty runway list.
 */
internal class AirportHeliportInfoRowParser(
    private val runwaysMap: Map<String, List<Runway>>
): CursorRowParser<AirportHeliportInfo> {

    override fun parseRow(
        cursor: Cursor
    ): AirportHeliportInfo {
        val uuid = cursor["uuid"]?.asString().requireField("uuid")
        val name = cursor["name"]?.asString().requireField("name")
        val icao = cursor["locationIndicatorICAO"]?.asString()
        // Unrecognised type or controltype names become null instead of aborting the parse.
        val type = cursor["type"]?.asString()
            ?.let { runCatching { AirportHeliportType.valueOf(it) }.getOrNull() }
        val controltype = cursor["controltype"]?.asString()
            ?.let{ runCatching { ControlType.valueOf(it) }.getOrNull() }
        // A NULL abandoned column reads as false.
        val abandoned = cursor["abandoned"]?.asBoolean() ?: false
        // parseCoordinates already throws on a missing or unreadable geom.
        val coordinates = AeronauticalRowParserUtils.parseCoordinates(cursor).requireField("coordinates")
        return AirportHeliportInfo(
            uuid, type, controltype, icao, name, abandoned,
            runwaysMap[uuid] ?: emptyList(),
            coordinates
        )
    }
}
