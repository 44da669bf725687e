package com.norvino.smartsky.ui.fragments.route.procedure

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.procedures.local.ProceduresKitsLocalDataSourceImpl
import com.norvino.smartsky.models.fpl.AirportFplItem
import com.norvino.smartsky.models.fpl.Waypoint
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirportHeliportInfo
import com.norvino.smartsky.models.procedures.ProceduresKit
import com.norvino.smartsky.models.procedures.utility.TimeSlice
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.idleUntil
import com.norvino.smartsky.startAppOnDevice
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.activity.main.routing.MainRouterImpl
import com.norvino.smartsky.ui.fragments.map.MapFragment
import com.norvino.smartsky.ui.fragments.map.MapRouter
import com.norvino.smartsky.ui.fragments.route.RouteFragment
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorFragment
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Date

/**
 * SID/STAR procedures for a route airport from the tabs screen of a logged-in user: a procedures
 * kit stored as its download leaves it (the kit and its downloaded time slice in Realm through the kits
 * data source, the airport's file where the unpacked archive puts it), the route editor's "Procedures"
 * action, ProceduresActivity reading the kit through ProceduresParser, and the chosen SID coming back
 * to the route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyLoad.ON)
class ProceduresJobTest {

    companion object {
        /** One SID of UUEE in the kit's JSON form: a waypoint, a leg ending at it, the procedure. */
        private const val UUEE_JSON = """{
  "DesignatedPoint": [{"identifier": "wp1", "timeSlice": [{"name": "NORTA", "designator": "NORTA", "type": "ICAO",
    "location": {"geom": [{"latitude": 56.10, "longitude": 37.60}]}}]}],
  "DepartureLeg": [{"identifier": "leg1", "timeSlice": [{"endPoint": {"pointChoice_fixDesignatedPoint": "wp1"},
    "trajectory": {"segments": [{"geom": [{"latitude": 55.97, "longitude": 37.41}, {"latitude": 56.10, "longitude": 37.60}]}]}}]}],
  "StandardInstrumentDeparture": [{"timeSlice": [{"name": "NORTA1A", "designator": "NORTA1A",
    "flightTransition": [{"transitionId": "RW24", "transitionLeg": [{"theSegmentLeg": "leg1"}]}]}]}]
}"""
    }

    private lateinit var activity: MainActivity

    @Before
    fun logIn() {
        startAppOnDevice()
        CredentialsManager.save(Credentials("pilot", "clearedtoland"))
    }

    @After
    fun logOut() {
        CredentialsManager.clearCredentials()
    }

    @Test
    fun sidPickedForTheDepartureAirportIsPutOnTheRoute() {
        storeDownloadedKit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val map = idleUntil {
            activity.supportFragmentManager.findFragmentByTag(MainRouterImpl.MAP_TAB)
                ?.childFragmentManager?.findFragmentById(R.id.rootContainer) as? MapFragment
        }
        // an airport as the aeronautical DB describes it, then a point: what "add to route" of the map screens calls
        val uuee = AirportHeliportInfo(uuid = "uuee-uuid", designator = "UUEE", name = "Sheremetyevo",
            coordinates = Coordinates(55.97, 37.41))
        map.mapPresenter.addPointToRoute(Waypoint(uuee))
        map.mapPresenter.addPointToRoute(Waypoint(Coordinates(59.80, 30.26)))
        map.router.showRouteFragment()
        val editor = idleUntil {
            (map.childFragmentManager.findFragmentByTag(MapRouter.ROUTE_TAG) as? RouteFragment)
                ?.childFragmentManager?.findFragmentById(R.id.childContainer) as? RouteEditorFragment
        }

        // the airport's chip, then "Procedures" in its actions menu
        idleUntil { row(editor.routeElementsView!!, R.id.elementName, "UUEE") }.performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as RecyclerView
        idleUntil { row(menu, R.id.title, activity.getString(R.string.procedures)) }.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ProceduresActivity::class.java.name, started.intent.component!!.className)
        val params = started.intent.getParcelableExtra<ProceduresParams>(ProceduresActivity.PROCEDURES_BUNDLE)!!
        assertEquals("UUEE", params.fplItem.designator)
        assertEquals(AirportRoutePosition.DEPARTURE, params.airportPositionOnRoute)

        // the started screen: SID of the kit, its one procedure, "add to route"
        val procedures = Robolectric.buildActivity(ProceduresActivity::class.java, started.intent).setup().get()
        val types = procedures.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ProceduresTypeFragment
        idleUntil { row(types.recyclerView, R.id.title, "SID") }.performClick()
        val kit = idleUntil {
            procedures.supportFragmentManager.fragments.firstOrNull { it is ProceduresKitFragment && it.view != null } as? ProceduresKitFragment
        }
        idleUntil { row(kit.recyclerView, R.id.checkBox, "NORTA1A") }.performClick()
        // the tap previews the SID on the map; the route takes it only from "add to route"
        assertEquals(null, (activity.routeManager.currentRoute.items[0] as AirportFplItem).sid)
        kit.addToRouteButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Activity.RESULT_OK, shadowOf(procedures).resultCode)

        // the result handed back to the route editor
        shadowOf(activity).receiveResult(started.intent, shadowOf(procedures).resultCode, shadowOf(procedures).resultIntent)
        ShadowLooper.idleMainLooper()
        val airport = activity.routeManager.currentRoute.items[0] as AirportFplItem
        assertEquals("NORTA1A", airport.sid?.name)
        assertEquals("UUEE/NORTA1A", airport.displayName)
        // the SID's end point follows the airport on the route
        val wayPoints = activity.routeManager.currentRoute.wayPoints
        assertEquals(3, wayPoints.size)
        assertEquals(56.10, wayPoints[1].terminalPoint.coordinates.latitude, 1e-9)
        idleUntil { row(editor.routeElementsView!!, R.id.elementName, "UUEE/NORTA1A") }
    }

    /**
     * The kit as the kits sync stores it, its time slice as a finished download records it, and the
     * airport's file at <procedures>/<kit>/<slice uuid><sequence>/UUEE.json, where the archive is unpacked.
     */
    private fun storeDownloadedKit() {
        val slice = TimeSlice().apply { uuid = "ts-kit"; sequenceNumber = 3; beginPosition = Date(0) }
        val kit = ProceduresKit().apply {
            uuid = "kit-uu"
            name = "Moscow"
            setRegions(RealmList<String>().apply { add("UU") })
            setTimeSlices(RealmList<TimeSlice>().apply { add(slice) })
        }
        val kits = ProceduresKitsLocalDataSourceImpl()
        kits.saveAll(listOf(kit))
        kits.setDownloaded("kit-uu", listOf(slice))
        val dir = File(FileUtils(RuntimeEnvironment.getApplication()).proceduresDir + "kit-uu", "ts-kit3").apply { mkdirs() }
        File(dir, "UUEE.json").writeText(UUEE_JSON)
    }

    /** The shown row of [list] whose view [id] reads [text], or null. */
    private fun row(list: RecyclerView, id: Int, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }
}
