/*
 * Checks the Web Mercator projection at the edges of the map and the arc sampler that uses it.
 * Longitude 180° and latitude about 85.0511° both map to 20037508.34 m, and y2lat turns the
 * negative of that back into the southern edge. buildArc turns a three-point segment into 32
 * coordinates whose end samples unproject exactly onto the segment's end points.
 */
package com.norvino.smartsky.engine.mapbox.procedures

import android.app.Application
import com.norvino.smartsky.engine.mapbox.ArcCalculator
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.procedures.TrajectorySegment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SphericalMercatorTest {

    @Test
    fun webMercatorEdgeOfTheWorldIsHalfTheEquatorInMetres() {
        // The tolerances are 0.01 m for the metre values and 1e-6 degrees for the latitude read
        // back.
        assertEquals(20037508.34, SphericalMercator.lon2x(180.0), 0.01)
        assertEquals(20037508.34, SphericalMercator.lat2y(85.0511287798), 0.01)
        assertEquals(-85.0511287798, SphericalMercator.y2lat(-20037508.34), 1e-6)
    }

    @Test
    fun arcSamplesProjectBackOntoItsEndPoints() {
        val segment = TrajectorySegment().apply {
            geom.add(Coordinates(55.0, 37.0))
            geom.add(Coordinates(55.2, 37.3))
            geom.add(Coordinates(55.0, 37.6))
        }

        val arc = ArcCalculator.buildArc(segment)

        // There are 32 points: the 30 samples sit at indices 1 to 30, with one more point before
        // them and one after.
        assertEquals(32, arc.size)
        // the first and last of the 30 samples lie on the end angles, so unprojected they are the end points
        assertEquals(55.0, arc[1].latitude, 1e-9)
        assertEquals(37.0, arc[1].longitude, 1e-9)
        assertEquals(55.0, arc[30].latitude, 1e-9)
        assertEquals(37.6, arc[30].longitude, 1e-9)
        // the arc bends north through the middle point
        assertEquals(55.2, arc.maxOf { it.latitude }, 1e-3)
    }
}
