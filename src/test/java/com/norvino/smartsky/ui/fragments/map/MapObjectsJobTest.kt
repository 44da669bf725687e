package com.norvino.smartsky.ui.fragments.map

import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import com.mapbox.mapboxsdk.geometry.LatLng
import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.data.navdata.NavData
import com.norvino.smartsky.data.navdata.local.NavdataRealmDataSource
import com.norvino.smartsky.engine.mapbox.poi.UserWaypointsLayer
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.procedures.utility.TimeSlice
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.repository.UserWaypointsRepositoryImpl
import com.norvino.smartsky.idleUntil
import com.norvino.smartsky.startAppOnDevice
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.activity.main.routing.MainRouterImpl
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsFragment
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Map objects inspected on the map of a logged-in user's tabs screen (J12): a user waypoint kept in
 * the app's Realm store, tapped, opens its details card through the user-waypoint layer's click
 * listener, the map presenter and its router; an airport of the installed nav data set's SQLite DB,
 * chosen in the nearby list, opens its details with its type and runway surfaces. (The chart plate
 * overlay, J20, is reached only through User.isGeoRefChartsAvailable.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyLoad.ON)
class MapObjectsJobTest {

    @After
    fun logOut() {
        CredentialsManager.clearCredentials()
    }

    @Test
    fun tapOnAUserWaypointOpensItsDetails() {
        startAppOnDevice()
        CredentialsManager.save(Credentials("pilot", "clearedtoland"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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
        val screen = map.mapbox.projection.toScreenLocation(LatLng(target.latitude, target.longitude))
        idleUntil { map.mapbox.queryRenderedFeatures(screen, UserWaypointsLayer.USER_POINTS_LAYER).firstOrNull() }

        // a single tap on the map view, confirmed once the double-tap time has passed
        val down = SystemClock.uptimeMillis()
        map.mapView!!.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, screen.x, screen.y, 0))
        map.mapView!!.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, screen.x, screen.y, 0))
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 100L, TimeUnit.MILLISECONDS)

        val details = idleUntil {
            (map.childFragmentManager.findFragmentById(R.id.bottomSheet) as? FeatureDetailsFragment)?.takeIf { it.view != null }
        }
        assertEquals("TAPPED POINT", details.title.text.toString())
        val texts = idleUntil {
            texts(details.featureInfoRecyclerView).takeIf { it.contains("grass strip") }
        }
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.coordinates)))
        assertTrue(texts.toString(), texts.contains(point.coordinates.toString()))
    }

    @Test
    fun nearbyAirportOpensItsDetailsWithItsTypeAndRunwaySurfaces() {
        startAppOnDevice()
        CredentialsManager.save(Credentials("pilot", "clearedtoland"))
        installNavData()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val map = idleUntil {
            (activity.supportFragmentManager.findFragmentByTag(MainRouterImpl.MAP_TAB)
                ?.childFragmentManager?.findFragmentById(R.id.rootContainer) as? MapFragment)?.takeIf { it.view != null }
        }
        // what the map's long press calls; the nearby list's airport row opens its details
        map.mapPresenter.onGeopointSelected(Coordinates(55.97, 37.41))
        val nearby = idleUntil { map.childFragmentManager.findFragmentById(R.id.bottomSheet) as? NearbyObjectsFragment }
        idleUntil {
            val list = nearby.nearbyObjectsList
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == "Sheremetyevo (UUEE)" }
        }.performClick()

        val details = idleUntil {
            (map.childFragmentManager.findFragmentById(R.id.bottomSheet) as? FeatureDetailsFragment)?.takeIf { it.view != null }
        }
        assertEquals("Гражданский аэродром", details.description.text.toString())
        val texts = idleUntil { texts(details.featureInfoRecyclerView).takeIf { it.contains("06R/24L") } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Бетон", "Асфальт")))
    }

    /**
     * The nav data set as its install manager leaves it: the data set with its time slice downloaded, and the
     * slice's navdata.sqlite made from the backend stand-in's seed as the stand-in makes it.
     */
    private fun installNavData() {
        val slice = TimeSlice().apply { uuid = "navdata-slice-1"; sequenceNumber = 1; beginPosition = Date(0) }
        NavdataRealmDataSource().updateNavData(NavData("navdata-1", "Nav data", listOf(slice), listOf(slice)))
        val file = FileManager(RuntimeEnvironment.getApplication().filesDir).buildNavdataTimeSlicePath("navdata-1", slice)
            .resolve("${FileManager.NAVDATA_VERSION}/db/${FileManager.NAVDATA_DATABASE}").apply { parentFile!!.mkdirs() }
        val seed = File("stubs/server/data/navdata/navdata.sql").readText().replace(Regex("(?m)^\\s*--.*$"), "")
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            seed.split(Regex(";\\s*\\n")).filter { it.isNotBlank() }.forEach { db.execSQL(it) }
        }
    }

    /** Every text shown in the list's rows. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
