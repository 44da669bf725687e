package com.norvino.smartsky.ui.fragments.map

import com.norvino.smartsky.idleUntil
import com.norvino.smartsky.startAppOnDevice
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator
import com.luckycatlabs.sunrisesunset.dto.Location
import com.norvino.smartsky.R
import com.norvino.smartsky.data.airport.local.AirportLocalDataSourceImpl
import com.norvino.smartsky.data.user.remote.UserLocalDataSourceImpl
import com.norvino.smartsky.extensions.realm.useRealm
import com.norvino.smartsky.json.converters.AirportsJsonConverter
import com.norvino.smartsky.models.geojson.geometry.BoundingBox
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.map.settings.NavigationSettingsProvider
import com.norvino.smartsky.models.map.settings.WidgetSettingsProvider
import com.norvino.smartsky.models.map.settings.WidgetType
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.repository.UserWaypointsRepositoryImpl
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.activity.main.routing.MainRouterImpl
import com.norvino.smartsky.ui.custom.AviaWidget
import com.norvino.smartsky.ui.custom.dialog.fullscreen.MaterialFullScreenDialog
import com.norvino.smartsky.ui.dialogs.SettingsDialog
import com.norvino.smartsky.ui.dialogs.WidgetSelectionDialog
import com.norvino.smartsky.ui.dialogs.poi.UserWayPointDialog
import com.norvino.smartsky.ui.fragments.airports.AirportsFragment
import com.norvino.smartsky.ui.fragments.map.info.calendar.SunriseCalendarFragment
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsFragment
import com.norvino.smartsky.ui.fragments.map.settings.MainSettingsFragment
import com.norvino.smartsky.ui.fragments.map.widgets.AviaWidgetsPanelFragment
import com.norvino.smartsky.ui.fragments.menu.MenuFragment
import com.norvino.smartsky.ui.fragments.menu.poi.UserWaypointsListFragment
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/**
 * Jobs of the map tab and of the screens it leads to, from the tabs screen of a logged-in user
 * (credentials stored as login stores them), each through the app's own presenter calls, clicks
 * and stores: the map centred on the first location fix, a user waypoint created from the
 * map and kept in the user-waypoints list, a navigation setting, the widgets panel,
 * the sunrise calendar and the airports library.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyLoad.ON)
class MapJobsTest {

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
    fun userWaypointCreatedOnTheMapIsListedEditedAndDeleted() {
        val map = openMap()
        // what the own-position marker's click and the nearby "create new user point" action call
        map.mapPresenter.onCreateUserWaypoint(Coordinates(55.5, 37.25))
        save(idleUntil { map.childFragmentManager.findFragmentByTag(UserWayPointDialog.TAG) as? UserWayPointDialog }, " mapjob point ")

        // Menu tab -> the "user points" row
        activity.mainRouter.navigateTo(3)
        val menu = idleUntil { screen(MainRouterImpl.MENU_TAB) as? MenuFragment }
        idleUntil { row(menu.menuItemsList, R.id.title, activity.getString(R.string.menu_item_user_points)) }.performClick()
        val list = idleUntil {
            menu.childFragmentManager.findFragmentById(R.id.menuItemsContainer) as? UserWaypointsListFragment
        }
        val created = idleUntil { row(list.pointList, R.id.poi_name, "MAPJOB POINT") }

        // the row's edit button opens the dialog on the stored point
        created.findViewById<View>(R.id.btn_edit)!!.performClick()
        val edit = idleUntil { activity.supportFragmentManager.findFragmentByTag(UserWayPointDialog.TAG) as? UserWayPointDialog }
        assertEquals("MAPJOB POINT", edit.editFeatureName.text.toString())
        // a latitude typed with spaces between degrees, minutes and seconds
        edit.editLatitude.setText("55° 45' 21\"")
        save(edit, "mapjob renamed")
        val renamed = idleUntil { row(list.pointList, R.id.poi_name, "MAPJOB RENAMED") }
        assertEquals(55.7558, useRealm { where(UserWaypoint::class.java).findAll().single { it.name == "MAPJOB RENAMED" }.coordinates.latitude }, 1e-4)
        assertEquals(null, row(list.pointList, R.id.poi_name, "MAPJOB POINT"))
        // the route editor's suggestions find it by its name typed in any case
        val waypoints = UserWaypointsRepositoryImpl()
        assertEquals(listOf("MAPJOB RENAMED"), waypoints.search("Mapjob").map { it.name })

        renamed.findViewById<View>(R.id.deleteButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        // gone from the list (the empty stub replaces a list left empty); the store marks it deleted for the next sync
        assertTrue(row(list.pointList, R.id.poi_name, "MAPJOB RENAMED") == null ||
            list.pointList.visibility == View.GONE && list.emptyListStub.visibility == View.VISIBLE)
        assertTrue(useRealm { where(UserWaypoint::class.java).findAll().single { it.name == "MAPJOB RENAMED" }.isDeleted })
        // neither the map's nearby objects nor the suggestions offer it any more
        assertEquals(emptyList<String>(), waypoints.getUserWaypoints(BoundingBox(55.0, 37.0, 56.0, 38.0)).map { it.name })
        assertEquals(emptyList<String>(), waypoints.search("mapjob").map { it.name })
    }

    @Test
    fun mapCentresOnTheFirstLocationFix() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val map = openMap()
        val camera = { runCatching { map.mapbox.cameraPosition.target }.getOrNull() }
        idleUntil(camera)
        val fix = android.location.Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 43.45; longitude = 39.96; time = System.currentTimeMillis()
        }
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        idleUntil { camera()?.takeIf { abs(it.latitude - 43.45) < 1e-6 && abs(it.longitude - 39.96) < 1e-6 } }
    }

    @Test
    fun widgetsSwitchInTheSettingsIsStoredAndAppliedToTheMap() {
        val map = openMap()
        val before = useRealm { NavigationSettingsProvider.getNavigationSettings(this).isWidgetsVisible }
        map.settingsButton.performClick()
        val settings = idleUntil {
            (map.childFragmentManager.findFragmentByTag("settings_dialog") as? SettingsDialog)
                ?.childFragmentManager?.findFragmentById(R.id.mainContainer) as? MainSettingsFragment
        }
        val label = activity.getString(R.string.settings_widgets_visibility)
        idleUntil { row(settings.settingsRecycler, R.id.checkBox, label) }.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(!before, useRealm { NavigationSettingsProvider.getNavigationSettings(this).isWidgetsVisible })
        // the map presenter hears the stored change and shows or hides the panel
        assertEquals(!before, map.childFragmentManager.findFragmentById(R.id.widgetsPanel) is AviaWidgetsPanelFragment)
        assertEquals(if (before) View.GONE else View.VISIBLE, map.widgetsPanel.visibility)
        assertEquals(!before, (row(settings.settingsRecycler, R.id.checkBox, label) as CompoundButton).isChecked)
    }

    @Test
    fun widgetTypeChosenForAPanelSlotShowsThereAndIsStored() {
        val map = openMap()
        // what the map presenter does when the widgets setting is on
        map.setWidgetsPanVisible(true)
        val panel = idleUntil {
            (map.childFragmentManager.findFragmentById(R.id.widgetsPanel) as? AviaWidgetsPanelFragment)?.takeIf { it.view != null }
        }
        val widget = panel.widgetsContainer.getChildAt(1) as AviaWidget
        val chosen = listOf(WidgetType.ALTITUDE, WidgetType.GROUND_SPEED).first { it != widget.getType() }
        widget.performClick()
        val dialog = idleUntil { panel.childFragmentManager.fragments.firstOrNull { it is WidgetSelectionDialog } as? WidgetSelectionDialog }
        dialog.widgetsRecyclerView.scrollToPosition(0)
        idleUntil { row(dialog.widgetsRecyclerView, R.id.checkBox, activity.getString(chosen.displayRes)) }.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(chosen, widget.getType())
        assertEquals(chosen.abbreviation, widget.name.text.toString())
        assertEquals(chosen, useRealm { WidgetSettingsProvider.getWidgetSettings(this).widgets[1]!!.widgetType })
        assertTrue(panel.childFragmentManager.fragments.none { it is WidgetSelectionDialog })
    }

    @Test
    fun sunriseCalendarListsTheTimesOfTheChosenDay() {
        val map = openMap()
        val point = Coordinates(55.97, 37.41)
        // what the map's long press calls; the nearby list's sunrise row opens the calendar
        map.mapPresenter.onGeopointSelected(point)
        val nearby = idleUntil { map.childFragmentManager.findFragmentById(R.id.bottomSheet) as? NearbyObjectsFragment }
        idleUntil {
            val list = nearby.nearbyObjectsList
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.sunriseSunsetTextView) != null }
        }.performClick()
        val calendar = idleUntil { map.childFragmentManager.findFragmentByTag("calendar") as? SunriseCalendarFragment }

        // a tap on the 15th of the month shown
        descendants(calendar.calendarView).first { it is TextView && it.text.toString() == "15" }.performClick()
        ShadowLooper.idleMainLooper()
        val day = calendar.calendarView.selectedDate!!
        val date = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply { set(day.year, day.month - 1, day.day) }
        val sun = SunriseSunsetCalculator(Location(point.latitude, point.longitude), TimeZone.getTimeZone("UTC"))
        val hhmm = SimpleDateFormat("HH:mm").apply { timeZone = TimeZone.getTimeZone("UTC") }
        val shown = (0 until calendar.sunriseSunsetRecyclerView.childCount)
            .map { calendar.sunriseSunsetRecyclerView.getChildAt(it) }
            .mapNotNull { row -> row.findViewById<TextView>(R.id.propertyName)?.let { it.text.toString() to row.findViewById<TextView>(R.id.propertyValue)!!.text.toString() } }
            .toMap()
        assertEquals(hhmm.format(sun.getOfficialSunriseCalendarForDate(date).time) + " UTC", shown["Восход"])
        assertEquals(hhmm.format(sun.getOfficialSunsetCalendarForDate(date).time) + " UTC", shown["Закат"])
    }

    @Test
    fun airportsTabListsStoredAirportsAndItsSearchFiltersThem() {
        // the signed-in user whose access the airports screen reads, as login stores it
        UserLocalDataSourceImpl().saveUser(Gson().fromJson("""{"id":1,"username":"pilot"}""", User::class.java))
        // airports as the sync stores them: the app's JSON converter, then its local data source
        val json = listOf("UUEE" to "Sheremetyevo", "UUDD" to "Domodedovo", "ULLI" to "Pulkovo").joinToString(",",
            "{\"airportHeliports\":[", "]}") { (icao, name) ->
            "{\"uuid\":\"$icao-uuid\",\"name\":\"$name\",\"type\":\"AD\",\"flightRules\":\"ALL\"," +
                "\"locationIndicatorICAO\":\"$icao\",\"dateExpiry\":\"2030-01-01\",\"timeSlice\":[]}"
        }
        AirportLocalDataSourceImpl().update(AirportsJsonConverter().read(JsonReader(StringReader(json))))

        openMap()
        activity.mainRouter.navigateTo(2)
        val airports = idleUntil { screen(MainRouterImpl.AIRPORTS_TAB) as? AirportsFragment }
        val names = { (0 until airports.airfieldsList.childCount).map {
            airports.airfieldsList.getChildAt(it).findViewById<TextView>(R.id.downloads_item_name)!!.text.toString() }.sorted() }
        idleUntil { names().takeIf { it.size == 3 } }
        assertEquals(listOf("Domodedovo UUDD", "Pulkovo ULLI", "Sheremetyevo UUEE"), names())

        // the toolbar's search, by name and by ICAO code
        val search = idleUntil { activity.toolbar.menu.findItem(R.id.action_search) }
        search.expandActionView()
        (search.actionView as SearchView).setQuery("pulk", true)
        idleUntil { names().takeIf { it == listOf("Pulkovo ULLI") } }
        (search.actionView as SearchView).setQuery("uudd", true)
        idleUntil { names().takeIf { it == listOf("Domodedovo UUDD") } }
    }

    /** Starts the tabs screen; the map tab opens first. */
    private fun openMap(): MapFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return idleUntil { (screen(MainRouterImpl.MAP_TAB) as? MapFragment)?.takeIf { it.view != null } }
    }

    private fun screen(tab: String) =
        activity.supportFragmentManager.findFragmentByTag(tab)?.childFragmentManager?.findFragmentById(R.id.rootContainer)
            ?.takeIf { it.view != null }

    /** Types the name into the waypoint dialog and saves through its own button. */
    private fun save(dialog: UserWayPointDialog, name: String) {
        ShadowLooper.idleMainLooper()
        dialog.editFeatureName.setText(name)
        (dialog.dialog as MaterialFullScreenDialog).confirmationButton.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The shown row of [list] whose view [id] reads [text], or null. */
    private fun row(list: RecyclerView, id: Int, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }

    private fun descendants(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { descendants(group.getChildAt(it)) } } ?: emptySequence())
}
