/*
 * Maps one cursor row to an AirwaySegment whose start and end are plain string columns, not
 * resolved points. Tracks and the three lengths stay optional, while uuid, designator, start, end
 * and geom go through requireField; the result is then turned to the forward direction when only a
 * reverse magnetic track is stored.
 */
package com.norvino.smartsky.database.sqlite.aeronautical.rowparsers

import android.database.Cursor

import com.norvino.smartsky.database.sqlite.aeronautical.requireField
import com.norvino.smartsky.extensions.navdata.reverse
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.models.navdata.aeronautical.AirwaySegment

internal class AirwaySegmentRowParser : CursorRowParser<AirwaySegment> {

    override fun parseRow(cursor: Cursor): AirwaySegment {
        // The geom column is checked under the label geometry and kept as GeoJSON text without
        // parsing; length, widthLeft and widthRight share one helper keyed by column name.
        val airwaySegment = AirwaySegment(
            uuid = cursor["uuid"]?.asString().requireField("uuid"),
            designator = cursor["designator"]?.asString().requireField("designator"),
            start = cursor["start"]?.asString().requireField("start"),
            end = cursor["end"]?.asString().requireField("end"),
            magneticTrack = cursor["magneticTrack"]?.asDouble(),
            trueTrack = cursor["trueTrack"]?.asDouble(),
            reverseMagneticTrack = cursor["reverseMagneticTrack"]?.asDouble(),
            reverseTrueTrack = cursor["reverseTrueTrack"]?.asDouble(),
            length = AeronauticalRowParserUtils.parseLength(cursor, "length"),
            widthLeft = AeronauticalRowParserUtils.parseLength(cursor, "widthLeft"),
            widthRight = AeronauticalRowParserUtils.parseLength(cursor, "widthRight"),
            airspaceVolume = AeronauticalRowParserUtils.parseAirspaceVolume(cursor),
            geometryGeoJson = cursor["geom"]?.asString().requireField("geometry")
        )

        // Segments that only carry a reverse track are flipped to the forward direction
        if (airwaySegment.magneticTrack == null && airwaySegment.reverseMagneticTrack != null) {
            return airwaySegment.reverse()
        }

        return airwaySegment
    }

}
