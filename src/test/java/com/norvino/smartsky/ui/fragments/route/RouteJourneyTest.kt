package com.norvino.smartsky.ui.fragments.route

import com.norvino.smartsky.NoUndeliveredRxErrors
import com.norvino.smartsky.idleUntil
import com.norvino.smartsky.startAppOnDevice
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.data.route.local.RouteLocalDataSource
import com.norvino.smartsky.data.route.PointElement
import com.norvino.smartsky.database.sqlite.app.entity.RouteEntity
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.activity.main.routing.MainRouterImpl
import com.norvino.smartsky.ui.fragments.map.MapFragment
import com.norvino.smartsky.ui.fragments.map.MapRouter
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorFragment
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresActivity
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionDialogFragment
import com.norvino.smartsky.ui.fragments.route.selection.info.RouteInfoFragment
import com.norvino.smartsky.ui.fragments.route.selection.list.RouteListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.io.ByteArrayOutputStream
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The route jobs through the app's own classes: the map tab's route button opening
 * RouteSelectionDialogFragment, routes imported there from a GPX file into the app's SQLite DB beside a
 * stored one, and a tap on a listed route opening it in RouteFragment with the flight-plan editor; a stored
 * route shared from its details as a GPX file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyLoad.ON)
class RouteJourneyTest {

    companion object {
        private const val GPX = """<?xml version="1.0" encoding="UTF-8"?>
<gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1">
  <rte><name>Northern hop</name>
    <rtept lat="55.9726" lon="37.4146"><name>NORTHA</name></rtept>
    <rtept lat="59.8003" lon="30.2625"><name>NORTHB</name></rtept>
  </rte>
  <rte><name>Southern hop</name>
    <rtept lat="45.0347" lon="39.1706"><name>SOUTHA</name></rtept>
    <rtept lat="43.4499" lon="39.9566"><name>SOUTHM</name></rtept>
    <rtept lat="44.2250" lon="43.0819"><name>SOUTHB</name></rtept>
  </rte>
</gpx>"""
    }

    @get:Rule
    val rxErrors = NoUndeliveredRxErrors()

    private lateinit var activity: MainActivity
    private lateinit var map: MapFragment
    private lateinit var dialog: RouteSelectionDialogFragment

    @Before
    fun logIn() {
        startAppOnDevice()
        // what LoginPresenter stores after a successful login
        CredentialsManager.save(Credentials("pilot", "clearedtoland"))
    }

    @After
    fun logOut() {
        CredentialsManager.clearCredentials()
    }

    @Test
    fun routeDialogListsSavedRoutesAndOpensOneInTheRoutePanel() {
        // the list opens on a route stored before the import
        val list = openRouteList()
        // a GPX file of two routes, as the file picker hands it back: both join the stored route
        val gpx = File(RuntimeEnvironment.getApplication().cacheDir, "hops.gpx").apply { writeText(GPX) }
        list.presenter.onGpxFileSelected(Uri.fromFile(gpx))
        idleUntil { rowNames(list.routesList).size == 3 }
        assertEquals(listOf("Earlier hop", "Northern hop", "Southern hop"), rowNames(list.routesList))
        assertEquals(View.GONE, list.emptyView.visibility)

        // a tap on an imported row opens that route
        list.routesList.getChildAt(rowIndex(list.routesList, "Southern hop"))!!
            .findViewById<View>(R.id.item)!!.performClick()

        val route = idleUntil {
            (map.childFragmentManager.findFragmentByTag(MapRouter.ROUTE_TAG) as? RouteFragment)
                ?.takeIf { it.view != null && it.departure.text.toString() == "SOUTHA" }
        }
        assertEquals("SOUTHB", route.destination.text.toString())
        assertTrue(!route.isViewCollapsed)
        idleUntil { route.childFragmentManager.findFragmentById(R.id.childContainer) as? RouteEditorFragment }
        // choosing a route closes the dialog
        idleUntil { true.takeIf { map.childFragmentManager.findFragmentByTag(MapRouter.ROUTE_DIALOG_TAG) == null } }
        assertEquals(3, activity.routeManager.currentRoute.wayPoints.size)

    }

    @Test
    fun routeSharedFromItsDetailsGoesToTheChooserAsAGpxFile() {
        val list = openRouteList()
        // the row's info button, then the details' share: the presenter writes the file the save dialog hands back
        list.routesList.getChildAt(rowIndex(list.routesList, "Earlier hop"))!!.findViewById<View>(R.id.actionButton)!!.performClick()
        val info = idleUntil { dialog.childFragmentManager.findFragmentByTag(RouteInfoFragment::class.java.name) as? RouteInfoFragment }
        val saved = Uri.parse("content://documents/Earlier hop.gpx")
        val written = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(saved, written)
        info.presenter.onCreateEmptyFile(saved)

        assertTrue(written.toString().contains("EARLYA"))
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/xml+gpx", send.type)
        assertEquals(saved, send.data)
    }

    /** Stores one route, then the map tab's route button opens the route dialog on its list of it. */
    private fun openRouteList(): RouteListFragment {
        routeLocalDataSource().save(RouteEntity("Earlier hop", null, listOf(PointElement(Coordinates(55.6, 37.2), "EARLYA", null, null))))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        map = idleUntil { mapFragment(activity) }
        map.routeButton.performClick()
        dialog = idleUntil {
            map.childFragmentManager.findFragmentByTag(MapRouter.ROUTE_DIALOG_TAG) as? RouteSelectionDialogFragment
        }
        return idleUntil {
            (dialog.childFragmentManager.findFragmentById(R.id.childContainer) as? RouteListFragment)
                ?.takeIf { it.view != null && rowNames(it.routesList).size == 1 }
        }
    }

    /** The app's singleton route store, as the Dagger graph hands it to its own users. */
    private fun routeLocalDataSource(): RouteLocalDataSource =
        ProceduresActivity().also { SmartSkyApp.getAppComponent().inject(it) }.routeDbHelper

    private fun mapFragment(activity: MainActivity): MapFragment? =
        activity.supportFragmentManager.findFragmentByTag(MainRouterImpl.MAP_TAB)
            ?.childFragmentManager?.fragments?.filterIsInstance<MapFragment>()?.firstOrNull()
            ?.takeIf { it.view != null }

    /** Route rows are the list's children that have a name view; section headers have none. */
    private fun rowNames(list: RecyclerView): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.name)?.text?.toString() }

    private fun rowIndex(list: RecyclerView, name: String): Int =
        (0 until list.childCount).first { list.getChildAt(it).findViewById<TextView>(R.id.name)?.text?.toString() == name }
}
