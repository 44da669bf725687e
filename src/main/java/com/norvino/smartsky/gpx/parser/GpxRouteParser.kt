/*
 * Parses a GPX stream into route entities, one for each top-level rte element that has a name and
 * at least one rtept point.
 */
package com.norvino.smartsky.gpx.parser

import com.norvino.smartsky.data.route.PointElement
import com.norvino.smartsky.data.route.WayPointElement
import com.norvino.smartsky.database.sqlite.app.entity.RouteEntity
import com.norvino.smartsky.utils.coordinates.CoordinateFormatter
import org.xmlpull.v1.XmlPullParser

class GpxRouteParser : GpxParser<List<RouteEntity>>() {
    override fun readData(parser: XmlPullParser): List<RouteEntity> {
        val result = mutableListOf<RouteEntity>()
        parser.readWhileNotEnd {
            // Anything other than rte, such as tracks or waypoints, is skipped whole.
            if (parser.name == TAG_ROUTE) {
                val route = readRoute(parser)
                route?.let { result.add(it) }
            } else {
                parser.skip()
            }
        }

        return result
    }

    private fun readRoute(parser: XmlPullParser): RouteEntity? {
        var name: String? = null
        var description: String? = null
        val points = mutableListOf<WayPointElement>()
        parser.readWhileNotEnd {
            when {
                parser.name == TAG_NAME -> name = parser.readStringProperty()
                parser.name == TAG_DESC -> description = parser.readStringProperty()
                // Point children other than name, desc and type are skipped by readGpxPoint.
                parser.name == TAG_ROUTE_POINT -> parser.readGpxPoint().let { points.add(it.toWayPointElement()) }
                else -> parser.skip()
            }
        }

        val headingName = name
        // A route that lacks a name or points is dropped rather than returned.
        return if (headingName == null || points.isEmpty()) {
            null
        } else {
            RouteEntity(headingName, description, points)
        }
    }

    /**
     * An unnamed point takes its formatted coordinates as its name.
     */
    private fun GpxPoint.toWayPointElement(): WayPointElement =
            PointElement(coordinates, name ?: CoordinateFormatter.formatFpl(coordinates), null, null)
}
