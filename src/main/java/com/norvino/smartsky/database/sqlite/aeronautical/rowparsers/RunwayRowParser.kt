/*
 * Builds a Runway from a cursor row, linking it to its airport through uuidAirportHeliport and
 * parsing the geom JSON text with GeometryTypeConverter. Length, width, true bearing and geometry
 * go through requireField, and composition is the only optional field.
 */
package com.norvino.smartsky.database.sqlite.aeronautical.rowparsers

import android.database.Cursor

import com.norvino.smartsky.database.sqlite.aeronautical.requireField
import com.norvino.smartsky.database.sqlite.aeronautical.converter.GeometryTypeConverter
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.models.navdata.aeronautical.Runway
import com.norvino.smartsky.models.navdata.aeronautical.properties.Composition

internal class RunwayRowParser : CursorRowParser<Runway> {

    override fun parseRow(cursor: Cursor): Runway {
        return Runway(
            uuid = cursor["uuid"]?.asString().requireField("uuid"),
            airportUuid = cursor["uuidAirportHeliport"]?.asString().requireField("uuidAirportHeliport"),
            designator = cursor["designator"]?.asString().requireField("designator"),
            composition = cursor["composition"]?.asString().let { try { Composition.valueOf(it!!) } catch (e: Exception) { null } },
            length = AeronauticalRowParserUtils.parseLength(cursor, "length").requireField("length"),
            width = AeronauticalRowParserUtils.parseLength(cursor, "width").requireField("width"),
            bearing = cursor["trueBearing"]?.asDouble().requireField("trueBearing"),
            geometry = GeometryTypeConverter.fromJson(cursor["geom"]?.asString()).requireField("geom")
        )
    }

}
