/*
 * Writes an FplRoute as one GPX rte element whose rtept children follow the route's waypoint
 * order, each using that waypoint's terminal point.
 */
package com.norvino.smartsky.gpx.writer

import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.fpl.Waypoint
import org.xmlpull.v1.XmlSerializer

class GpxRouteWriter: GpxWriter<FplRoute>() {

    override fun writeData(xml: XmlSerializer, data: FplRoute): XmlSerializer {
        xml.startTag("", "rte")
            .addName(data.name ?: "Route")
            .addRoutePoints(data)
            
        xml.endTag("", "rte")

        return xml
    }

    private fun XmlSerializer.addRoutePoints(route: FplRoute): XmlSerializer {
        route.wayPoints.forEach { addRoutePoint(it.terminalPoint) }

        return this
    }

    private fun XmlSerializer.addRoutePoint(waypoint: Waypoint) {
        startTag("", "rtept")
            .addCoordinates(waypoint.coordinates.latitude, waypoint.coordinates.longitude)
            .addName(waypoint.designator)

        endTag("", "rtept")
    }
}
