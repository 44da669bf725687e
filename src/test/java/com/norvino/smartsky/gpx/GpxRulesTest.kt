package com.norvino.smartsky.gpx

import android.app.Application
import com.norvino.smartsky.gpx.parser.GpxRouteParser
import com.norvino.smartsky.gpx.parser.GpxTrackParser
import com.norvino.smartsky.gpx.parser.GpxWayPointParser
import com.norvino.smartsky.gpx.writer.GpxRouteWriter
import com.norvino.smartsky.gpx.writer.GpxTrackWriter
import com.norvino.smartsky.gpx.writer.GpxWptWriter
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.fpl.Waypoint
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.track.Track
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParserException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * GPX import/export that the routes, user waypoints and tracks lists rest on: what a writer exports
 * the matching parser reads back, what the parsers drop or label themselves, and the exception the
 * import presenters turn into "read file error". Robolectric only for android.util.Xml.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GpxRulesTest {

    private val points = listOf(55.972600 to 37.414600, 56.101234 to 37.600001, -33.946111 to -151.177222)

    private fun gpx(body: String) = """<?xml version="1.0" encoding="UTF-8"?>
<gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1">$body</gpx>""".byteInputStream()

    @Test
    fun exportedTrackRouteAndWaypointsReadBackWithTheirPointsAndNames() {
        val track = Track.Builder().apply {
            name = "Evening circuit"
            description = "Pattern work"
            points.forEach { (lat, lon) -> addPoint(Coordinates(lat, lon)) }
        }.create()!!
        val readTrack = GpxTrackParser().parse(export { GpxTrackWriter().writeToFile(track, it) }).single()
        assertEquals("Evening circuit", readTrack.name)
        assertEquals("Pattern work", readTrack.description)
        assertEquals(points, readTrack.trajectory.map { it.lat to it.lon })

        val route = FplRoute().apply {
            name = "Northern hop"
            listOf("NORTHA", "MIDPT", "SOUTHB").zip(points).forEach { (id, p) -> add(Waypoint(Coordinates(p.first, p.second), id)) }
        }
        val readRoute = GpxRouteParser().parse(export { GpxRouteWriter().writeToFile(route, it) }).single()
        assertEquals("Northern hop", readRoute.name)
        assertEquals(listOf("NORTHA", "MIDPT", "SOUTHB"), readRoute.elements.map { it.key })
        assertEquals(points, readRoute.elements.map { it.geom.single().let { c -> c.latitude to c.longitude } })

        val waypoints = points.take(2).mapIndexed { i, (lat, lon) ->
            UserWaypoint().apply {
                name = "FIELD$i"
                description = if (i == 0) "Grass strip" else null
                type = if (i == 0) UserWaypoint.Type.AIRPORT else UserWaypoint.Type.HELIPORT
                setCoordinates(Coordinates(lat, lon))
            }
        }
        val readWaypoints = GpxWayPointParser().parse(export { GpxWptWriter().writeToFile(waypoints, it) })
        assertEquals(listOf("FIELD0", "FIELD1"), readWaypoints.map { it.name })
        assertEquals(listOf("Grass strip", null), readWaypoints.map { it.description })
        assertEquals(listOf(UserWaypoint.Type.AIRPORT, UserWaypoint.Type.HELIPORT), readWaypoints.map { it.type })
        assertEquals(points.take(2), readWaypoints.map { it.coordinates.latitude to it.coordinates.longitude })
    }

    @Test
    fun parsersDropIncompleteItemsLabelUnnamedOnesAndMergeSegments() {
        val file = """
  <wpt lat="50.0" lon="10.0"><name>LOOSE</name><type>BALLOON</type></wpt>
  <rte><rtept lat="1.0" lon="2.0"><name>X</name></rtept></rte>
  <rte><name>Empty</name></rte>
  <rte><name>Unnamed points</name><rtept lat="55.5" lon="37.25"/><rtept lat="-12.75" lon="-45.5"/></rte>
  <trk><name>No points</name></trk>
  <trk><name>Two segments</name><trkseg><trkpt lat="1.0" lon="2.0"/></trkseg><trkseg><trkpt lat="3.0" lon="4.0"/></trkseg></trk>"""
        // a route needs a name and points; a point without a name is labelled by its degrees and minutes
        val route = GpxRouteParser().parse(gpx(file)).single()
        assertEquals("Unnamed points", route.name)
        assertEquals(listOf("5530N3715E", "1245S4530W"), route.elements.map { it.key })
        // a track needs points; all its segments join into one trajectory in document order
        val track = GpxTrackParser().parse(gpx(file)).single()
        assertEquals("Two segments", track.name)
        assertEquals(listOf(1.0 to 2.0, 3.0 to 4.0), track.trajectory.map { it.lat to it.lon })
        // a waypoint type the app does not know imports as a plain waypoint
        assertEquals(UserWaypoint.Type.WAYPOINT, GpxWayPointParser().parse(gpx(file)).single().type)
    }

    @Test
    fun malformedOrEmptyFileThrowsAndAFileWithoutItemsGivesNothing() {
        // the import presenters catch the exception and show "read file error"
        assertThrows(XmlPullParserException::class.java) { GpxRouteParser().parse(gpx("<rte><name>Cut</rte>")) }
        assertThrows(XmlPullParserException::class.java) { GpxTrackParser().parse(ByteArray(0).inputStream()) }
        // the stream is closed even when parsing fails
        var closed = false
        val broken = object : ByteArrayInputStream("<gpx><wpt".toByteArray()) {
            override fun close() { closed = true }
        }
        assertThrows(XmlPullParserException::class.java) { GpxWayPointParser().parse(broken) }
        assertTrue(closed)
        // a well-formed file with no item of the kind gives an empty list (the "nothing to import" warning)
        assertEquals(0, GpxTrackParser().parse(gpx("<metadata><name>x</name></metadata>")).size)
        assertEquals(0, GpxWayPointParser().parse(gpx("")).size)
    }

    private fun export(write: (ByteArrayOutputStream) -> Unit): ByteArrayInputStream =
        ByteArrayOutputStream().also(write).toByteArray().inputStream()
}
