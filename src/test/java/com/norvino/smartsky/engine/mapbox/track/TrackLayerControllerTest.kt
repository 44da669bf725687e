/*
 * Checks that TrackLayerController, started on a map obtained through MapView.getMapAsync, adds
 * its three layers in drawing order. It also checks for the two sources and the terminal marker
 * image. The main looper is run before map!! reads what the callback stored.
 */
package com.norvino.smartsky.engine.mapbox.track

import android.app.Activity
import android.view.ViewGroup
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.models.map.MapStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackLayerControllerTest {

    @Test
    fun mapFromGetMapAsyncHoldsTheTrackLayersTheControllerAdds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val mapView = MapView(activity)
        // The layout parameters give the map view a fixed 800 by 1200 size inside the activity.
        activity.setContentView(mapView, ViewGroup.LayoutParams(800, 1200))

        var map: MapboxMap? = null
        mapView.getMapAsync { map = it }
        ShadowLooper.idleMainLooper()
        val mapboxMap = map!!

        // The map has no track layer before the controller runs, so the layers found later come
        // from onMapStart.
        assertNull(mapboxMap.getLayer("TRACK_LAYER"))
        TrackLayerController(mapboxMap, activity).onMapStart(MapStyle.DARK)

        // outline below the track line, terminal markers on top
        assertEquals(listOf("TRACK_OUTLINE_LAYER", "TRACK_LAYER", "TERMINAL_POINT_LAYER"), mapboxMap.layers.map { it.id })
        assertNotNull(mapboxMap.getSource("TRACK_SOURCE"))
        assertNotNull(mapboxMap.getSource("TERMINAL_POINT_SOURCE"))
        assertNotNull(mapboxMap.getImage("TERMINAL_POINT_MARKER_IMAGE"))
    }
}
