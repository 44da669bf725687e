/*
 * Builds an AirwaySegmentInfo from one cursor row, but takes its start and end PointInfo from the
 * map given at construction rather than from the row. The map is keyed by segment uuid, so uuid is
 * read once and reused for the lookup.
 */
package com.norvino.smartsky.database.sqlite.aeronautical.rowparsers

import android.database.Cursor

import com.norvino.smartsky.database.sqlite.aeronautical.requireField
import com.norvino.smartsky.extensions.navdata.reverse
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirwaySegmentInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo

internal class AirwaySegmentInfoRowParser(
    private val pointsInfo: Map<String, Pair<PointInfo, PointInfo>>
) : CursorRowParser<AirwaySegmentInfo> {

    override fun parseRow(cursor: Cursor): AirwaySegmentInfo {
        // Read before the object is built because it is also the pointsInfo key; a uuid missing
        // from the map leaves both start and end null, each checked under the same pointsInfo
        // label.
        val uuid = cursor["uuid"]?.asString().requireField("uuid")
        val airwaySegmentInfo = AirwaySegmentInfo(
            uuid = uuid,
            designator = cursor["designator"]?.asString().requireField("designator"),
            magneticTrack = cursor["magneticTrack"]?.asDouble(),
            reverseMagneticTrack = cursor["reverseMagneticTrack"]?.asDouble(),
            airspaceVolume = AeronauticalRowParserUtils.parseAirspaceVolume(cursor),
            geom = cursor["geom"]?.asString().requireField("geometry"),
            start = pointsInfo[uuid]?.first.requireField("pointsInfo"),
            end = pointsInfo[uuid]?.second.requireField("pointsInfo")
        )

        // Segments that only carry a reverse track are flipped to the forward direction
        if (airwaySegmentInfo.magneticTrack == null && airwaySegmentInfo.reverseMagneticTrack != null) {
            return airwaySegmentInfo.reverse()
        }

        // Reached when magneticTrack is present or both tracks are null, e.g. magneticTrack 90.0
        // with reverse 270.0 keeps its stored direction.
        return airwaySegmentInfo
    }

}
