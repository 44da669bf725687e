/*
 * Writes a Track as one GPX trk element holding its name, record time, optional description and a
 * single trkseg with every trajectory point in order.
 */
package com.norvino.smartsky.gpx.writer

import com.norvino.smartsky.models.track.Track
import com.norvino.smartsky.models.track.TrackPoint
import org.xmlpull.v1.XmlSerializer

class GpxTrackWriter : GpxWriter<Track>() {

    override fun writeData(xml: XmlSerializer, data: Track): XmlSerializer {
        xml.startTag("", "trk")
            .addName(data.name)
            .addTime(data.recordDate)

        // The desc element appears only when a description exists, and it follows name and time.
        data.description?.let { xml.addDescription(it) }

        xml.addTrackSegment(data.trajectory)

        xml.endTag("", "trk")

        return xml
    }

    private fun XmlSerializer.addTrackSegment(trajectory: List<TrackPoint>): XmlSerializer {
        startTag("", "trkseg")
        trajectory.forEach { addTrackPoint(it) }
        endTag("", "trkseg")

        return this
    }

    private fun XmlSerializer.addTrackPoint(trackPoint: TrackPoint): XmlSerializer {
        startTag("", "trkpt")
            .addCoordinates(trackPoint.lat, trackPoint.lon)

        // Each point always gets an ele value, so 1234.56 is written as 1234.6. The time is added
        // only when the point has one.
        addElevation(trackPoint.elev)
        trackPoint.time?.let { addTime(it) }
        endTag("", "trkpt")

        return this
    }
}
