package com.norvino.smartsky.services

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.norvino.smartsky.NoUndeliveredRxErrors
import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.models.AiracUtils
import com.norvino.smartsky.models.cartography.CartographyDownloadDialog
import com.norvino.smartsky.models.fpl.Waypoint
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.track.Track
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.network.AuthorizationException
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.prefs.SyncronizatinoPrefs
import com.norvino.smartsky.services.download.InstallationService
import com.norvino.smartsky.idleUntil
import com.norvino.smartsky.mbtiles.MBTilesServer
import com.norvino.smartsky.startAppOnDevice
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.activity.main.routing.MainRouterImpl
import com.norvino.smartsky.ui.dialogs.TrackListFragment
import com.norvino.smartsky.ui.dialogs.subscription.ExpiredSubscriptionLockingDialog
import com.norvino.smartsky.ui.fragments.map.MapFragment
import com.norvino.smartsky.ui.fragments.map.MapRouter
import com.norvino.smartsky.ui.fragments.map.cartography.CartographyAlertDialog
import com.norvino.smartsky.ui.fragments.route.RouteFragment
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorFragment
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionDialogFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app's background jobs from the tabs screen of a logged-in user (credentials stored as login
 * stores them): AIRAC housekeeping of the synchronization, the base map download service,
 * following an active route in a foreground service and showing a recorded track.
 * The stand-in server never grants app access, so the tabs lie under the expired-access dialog and
 * MainPresenter, which starts the synchronization only for confirmed access, starts none: the test
 * checks that, then starts it as the presenter does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyLoad.ON)
class BackgroundJobsTest {

    private lateinit var app: Application
    @get:Rule
    val rxErrors = NoUndeliveredRxErrors()

    @Before
    fun logIn() {
        startAppOnDevice()
        app = RuntimeEnvironment.getApplication()
        CredentialsManager.save(Credentials("pilot", "clearedtoland"))
    }

    @After
    fun logOut() {
        CredentialsManager.clearCredentials()
    }

    @Test
    fun synchronizationDeletesOlderMapCyclesOnItsScheduleAndLoadsNothingWithoutAccess() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // a raster map as its download leaves it: the current cycle's MBTiles file and an older one
        val airac = AiracUtils.calculateCurrentAirac()
        val mapDir = File(app.filesDir, "mapbox/vfr-region").apply { mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(File(mapDir, "$airac.mbtiles"), null).close()
        val older = File(mapDir, "${airac.toInt() - 1}.mbtiles").apply { writeText("old cycle") }

        val activity = tabs().get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is ExpiredSubscriptionLockingDialog } }
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        assertTrue("the locked tabs started a synchronization", older.exists())

        // what MainPresenter starts once the user's access is confirmed (the stand-in confirms none)
        ShadowLog.clear()
        SynchronizationService().start()
        clock.advanceTimeBy(4, TimeUnit.SECONDS)
        assertTrue(older.exists())
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertFalse("the older cycle was kept", older.exists())
        assertTrue(File(mapDir, "$airac.mbtiles").exists())
        // the remote part asks the licence server first; it refuses, so nothing loads
        idleUntil { ShadowLog.getLogsForTag("FirebaseCrashlytics").any { it.throwable is AuthorizationException } }
        assertEquals(0L, SyncronizatinoPrefs(app).getLastSyncTimeStamp())
    }

    @Test
    fun baseMapServiceStartsFromTheFirstLaunchAlertAndInstallsTheServersBaseMap() {
        val tabs = tabs()
        val map = mapTab(tabs.get())
        val alert = idleUntil { map.childFragmentManager.findFragmentByTag(CartographyAlertDialog::class.java.name) as? DialogFragment }
        alert.dialog!!.findViewById<View>(R.id.continueButton)!!.performClick()
        val started = startedService(CartographyService::class.java)

        // Robolectric has no service manager: the app's own installation service answers the bind
        val installation = Robolectric.buildService(InstallationService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, InstallationService::class.java), installation.onBind(Intent(app, InstallationService::class.java)))
        // the progress dialog binds without creating the service; by then it has stopped
        shadowOf(app).declareComponentUnbindable(ComponentName(app, CartographyService::class.java))
        val service = Robolectric.buildService(CartographyService::class.java, started).create().startCommand(0, 1).get()
        idleUntil { shadowOf(service).isStoppedBySelf }

        // the server's base map downloaded and put where the map looks for it, which then serves its tiles
        idleUntil { map.childFragmentManager.findFragmentByTag(CartographyDownloadDialog::class.java.name) }
        idleUntil { MBTilesServer.sources["cartography"] }
        assertTrue(FileUtils(app).cartographyMbtilesFile!!.length() > 0)
        // the download's notification goes when the installation ends, and no error notification follows
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() })
        // leaving the tabs closes it
        tabs.get().finish()
        tabs.pause().stop().destroy()
        assertFalse(MBTilesServer.sources.containsKey("cartography"))
    }

    @Test
    fun activeRouteIsFollowedByAForegroundServiceWhileTheTabsAreHidden() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val tabs = tabs()
        val activity = tabs.get()
        val map = mapTab(activity)
        // two points added to the route as the map's "add to route" does, then the editor's take-off
        activity.routeManager.addWayPoint(Waypoint(Coordinates(55.9726, 37.4146), "NORTHA"))
        activity.routeManager.addWayPoint(Waypoint(Coordinates(59.8003, 30.2625), "NORTHB"))
        map.router.showRouteFragment()
        val route = idleUntil { map.childFragmentManager.findFragmentByTag(MapRouter.ROUTE_TAG) as? RouteFragment }
        idleUntil { route.childFragmentManager.findFragmentById(R.id.childContainer) as? RouteEditorFragment }
            .takeOffButton.performClick()
        assertTrue(activity.routeManager.currentRoute.isActive)

        tabs.pause().stop()
        val started = startedService(RouteTrackingService::class.java)
        val service = Robolectric.buildService(RouteTrackingService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).lastForegroundNotification != null)
        // the service asks for fixes half a second later; a fix fills in the next waypoint
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        val fix = Location("gps").apply { latitude = 57.0; longitude = 34.0; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        ShadowLooper.idleMainLooper()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val view = shown.contentView.apply(app, FrameLayout(app))
        assertEquals("NORTHB", view.findViewById<TextView>(R.id.nextWaypointValue)!!.text.toString())

        tabs.start()
        assertEquals(RouteTrackingService::class.java.name,
            shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun recordedTrackIsListedAndShownOnTheMap() {
        // a track as TrackRecorder stores it at the end of a flight
        TrackDbHelper.save(Track.Builder().apply {
            name = "Evening circuit"
            listOf(55.97 to 37.41, 56.10 to 37.60, 56.20 to 37.30).forEach { (lat, lon) -> addPoint(Coordinates(lat, lon)) }
        }.create()!!)
        val map = mapTab(tabs().get())
        map.routeButton.performClick()
        val dialog = idleUntil { map.childFragmentManager.findFragmentByTag(MapRouter.ROUTE_DIALOG_TAG) as? RouteSelectionDialogFragment }
        idleUntil { dialog.title }.getTabAt(1)!!.select()
        val list = idleUntil {
            (dialog.childFragmentManager.findFragmentById(R.id.childContainer) as? TrackListFragment)
                ?.takeIf { it.view != null }?.trackList
        }
        row(list, "Evening circuit").performClick()
        ShadowLooper.idleMainLooper()

        val source = map.mapbox.getSourceAs<GeoJsonSource>("TRACK_SOURCE")!!
        val line = source.querySourceFeatures(null).single().geometry() as LineString
        assertEquals(listOf(37.41, 37.60, 37.30), line.coordinates().map { it.longitude() })
    }

    private fun tabs(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { ShadowLooper.idleMainLooper() }

    /** The map tab, as the bottom navigation opens it. */
    private fun mapTab(activity: MainActivity): MapFragment {
        activity.mainRouter.navigateTo(0)
        return idleUntil {
            activity.supportFragmentManager.findFragmentByTag(MainRouterImpl.MAP_TAB)
                ?.childFragmentManager?.findFragmentById(R.id.rootContainer) as? MapFragment
        }
    }

    /** The intent the app started [type] with (fails when it started none). */
    private fun startedService(type: Class<*>): Intent =
        generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == type.name }

    /** The list row whose name is [name], once the list has laid it out. */
    private fun row(list: RecyclerView, name: String) = idleUntil {
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.name)?.text?.toString() == name }
    }
}
