/*
 * Drives a real tap on a map marker and checks the card it opens. The test logs in, then waits
 * until the map fragment has a view and the user-points layer exists. It stores a waypoint at the
 * camera centre through the repository and waits until the layer draws it. It then dispatches a
 * touch down and up at that pixel and reads the details card from the bottom sheet. logOut clears
 * the credentials after the test.
 */
package com.norvino.smartsky.ui.fragments.map

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import com.mapbox.mapboxsdk.geometry.LatLng
import com.norvino.smartsky.R
import com.norvino.smartsky.engine.mapbox.poi.UserWaypointsLayer
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.repository.UserWaypointsRepositoryImpl
import com.norvino.smartsky.idleUntil
import com.norvino.smartsky.startAppOnDevice
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.activity.main.routing.MainRouterImpl
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Map objects inspected on the map of a logged-in user's tabs screen: a user waypoint kept in
 * the app's Realm store, tapped, opens its details card through the user-waypoint layer's click
 * listener, the map presenter and its router (an airport's details: DataDownloadsJobTest). (The chart plate
 * overlay is reached only through User.isGeoRefChartsAvailable.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyLoad.ON)
class MapObjectsJobTest {

    /**
     * Runs after the test even when it fails, so the saved credentials don't carry into the next
     * test in the same process.
     */
    @After
    fun logOut() {
        CredentialsManager.clearCredentials()
    }

    @Test
    fun tapOnAUserWaypointOpensItsDetails() {
        // Credentials are saved before the activity is built, the same order the other job tests
        // keep in their @Before.
        startAppOnDevice()
        CredentialsManager.save(Credentials("pilot", "clearedtoland"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // runCatching turns any exception from getLayer into null, so idleUntil keeps polling
        // until the layer can be looked up.
        val map = idleUntil {
            (activity.supportFragmentManager.findFragmentByTag(MainRouterImpl.MAP_TAB)
                ?.childFragmentManager?.findFragmentById(R.id.rootContainer) as? MapFragment)
                ?.takeIf { it.view != null && runCatching { it.mapbox.getLayer(UserWaypointsLayer.USER_POINTS_LAYER) }.getOrNull() != null }
        }
        // a point in the middle of the map, saved as the waypoint dialog's save saves it
        val target = map.mapbox.cameraPosition.target
        val point = UserWaypoint().apply {
            name = "TAPPED POINT"
            description = "grass strip"
            setCoordinates(Coordinates(target.latitude, target.longitude))
        }
        UserWaypointsRepositoryImpl().saveUserWaypoint(point)
        // The same LatLng is turned into pixels, so the tap lands exactly where the marker is
        // drawn.
        val screen = map.mapbox.projection.toScreenLocation(LatLng(target.latitude, target.longitude))
        // Waits until a feature is actually rendered at that pixel; a tap before that would hit
        // empty map.
        idleUntil { map.mapbox.queryRenderedFeatures(screen, UserWaypointsLayer.USER_POINTS_LAYER).firstOrNull() }

        // a single tap on the map view, confirmed once the double-tap time has passed
        val down = SystemClock.uptimeMillis()
        // Both events share the down time, and the up comes 50 ms later at the same point, so the
        // gesture has no movement.
        map.mapView!!.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, screen.x, screen.y, 0))
        map.mapView!!.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, screen.x, screen.y, 0))
        // A single tap is confirmed only after the double-tap timeout, so the looper is advanced
        // past it: with a 300 ms timeout it moves 400 ms.
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 100L, TimeUnit.MILLISECONDS)

        val details = idleUntil {
            (map.childFragmentManager.findFragmentById(R.id.bottomSheet) as? FeatureDetailsFragment)?.takeIf { it.view != null }
        }
        assertEquals("TAPPED POINT", details.title.text.toString())
        // The rows may fill after the title is set, so the texts are polled until the description
        // shows.
        val texts = idleUntil {
            texts(details.featureInfoRecyclerView).takeIf { it.contains("grass strip") }
        }
        // The collected texts are the failure message, showing what the card held.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.coordinates)))
        assertTrue(texts.toString(), texts.contains(point.coordinates.toString()))
    }

    /**
     * Collects text depth-first in child order; any TextView subclass counts, and other leaf views
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
