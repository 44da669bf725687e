/*
 * Builds a full Navaid from a cursor row, adding elevation and a frequency unit to the fields the
 * displayable NavaidInfo parser reads. Unlike that parser, coordinates here also pass through
 * requireField.
 */
package com.norvino.smartsky.database.sqlite.aeronautical.rowparsers

import android.database.Cursor

import com.norvino.smartsky.database.sqlite.aeronautical.requireField
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.models.navdata.aeronautical.Navaid
import com.norvino.smartsky.models.navdata.aeronautical.properties.NavaidType

internal class NavaidRowParser : CursorRowParser<Navaid> {

    override fun parseRow(cursor: Cursor): Navaid {
        return Navaid(
            uuid = cursor["uuid"]?.asString().requireField("uuid"),
            name = cursor["name"]?.asString(),
            designator = cursor["designator"]?.asString().requireField("designator"),
            type = cursor["type"]?.asString().let { try { NavaidType.valueOf(it!!) } catch (e: Exception) { null } }.requireField("type"),
            channel = cursor["channel"]?.asString(),
            frequencyValue = cursor["frequencyValue"]?.asDouble(),
            frequencyUnit = cursor["frequencyValue"]?.asString(),
            elevation = AeronauticalRowParserUtils.parseAltitude(cursor, "elevation"),
            coordinates = AeronauticalRowParserUtils.parseCoordinates(cursor).requireField("coordinates")
        )
    }

}
