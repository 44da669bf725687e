/*
 * Writes each UserWaypoint as a wpt element with lat and lon attributes, name, optional
 * description and the type's constant name, which GpxWayPointParser turns back into a type with
 * valueOf.
 */
package com.norvino.smartsky.gpx.writer

import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import org.xmlpull.v1.XmlSerializer

class GpxWptWriter: GpxWriter<List<UserWaypoint>>() {

    override fun writeData(xml: XmlSerializer, data: List<UserWaypoint>): XmlSerializer {
        for (waypoint in data) {
            val latLon = waypoint.coordinates

            xml.startTag("", "wpt")
                .addCoordinates(latLon.latitude, latLon.longitude)
                .addName(waypoint.name)
            waypoint.description?.let { xml.addDescription(it) }
            xml.addType(waypoint.type.name)

            xml.endTag("", "wpt")
        }

        return xml
    }
}
