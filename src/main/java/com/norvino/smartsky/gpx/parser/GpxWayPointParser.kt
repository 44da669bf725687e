/*
 * Reads each wpt element into a UserWaypoint and skips every other element, copying the point's
 * name, description, type and coordinates.
 */
package com.norvino.smartsky.gpx.parser

import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import org.xmlpull.v1.XmlPullParser

class GpxWayPointParser : GpxParser<List<UserWaypoint>>() {

    override fun readData(parser: XmlPullParser): List<UserWaypoint> {
        val waypoints = ArrayList<UserWaypoint>()

        parser.readWhileNotEnd {
            if (parser.name == TAG_WAY_POINT) {
                val wpt = parser.readGpxPoint()
                waypoints.add(wpt.toUserWaypoint())
            } else {
                parser.skip()
            }
        }

        return waypoints
    }

    private fun GpxPoint.toUserWaypoint(): UserWaypoint {
        return UserWaypoint().also { uwp ->
            uwp.name = name
            uwp.description = description
            // A missing type makes type!! throw, and an unknown name makes valueOf throw. Both are
            // caught and fall back to WAYPOINT, so type "foo" gives WAYPOINT. The match is
            // case-sensitive.
            uwp.type = try {
                UserWaypoint.Type.valueOf(type!!)
            } catch (e: Exception) {
                null
            } ?: UserWaypoint.Type.WAYPOINT
            uwp.setCoordinates(coordinates)
        }
    }
}
