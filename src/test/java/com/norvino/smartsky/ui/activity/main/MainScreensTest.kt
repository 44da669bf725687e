/*
 * Opens each tab of the main screen and the screens reachable from it, one tab or flow per test.
 * openTabs starts the app, stores credentials and drives MainActivity through setup, and logOut
 * clears the credentials after each test. Every screen is wrapped in check with its name. Inside
 * it, a router call opens the screen, and bound or inflated is given a lambda that finds the
 * resulting fragment. assertOpened ends each test. Screens that need a presenter's data are opened
 * through the fragment's own view methods, and the routers are taken from the presenters by field,
 * so the tests use the instances the app's modules injected.
 */
package com.norvino.smartsky.ui.activity.main

import com.norvino.smartsky.ScreenChecks
import com.norvino.smartsky.startAppOnDevice
import android.content.ComponentName
import android.content.Intent
import androidx.fragment.app.Fragment
import com.norvino.smartsky.R
import com.google.gson.stream.JsonReader
import com.norvino.smartsky.json.converters.AirportsJsonConverter
import com.norvino.smartsky.models.LocalState
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.profile.AircraftProfile
import com.norvino.smartsky.models.profile.performance.PerformanceProfile
import com.norvino.smartsky.ui.activity.main.routing.delegate.AirportHostFragment
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootPresenter
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter
import com.norvino.smartsky.ui.fragments.charts.ChartsRootFragment
import com.norvino.smartsky.ui.fragments.charts.pager.ChartsPagerFragment
import com.norvino.smartsky.ui.fragments.route.RouteFragment
import com.norvino.smartsky.ui.fragments.route.navlog.NavlogFragment
import java.io.StringReader
import java.util.UUID
import com.norvino.smartsky.models.meteo.MeteoSummaryMode
import com.norvino.smartsky.models.notam.NotamDesignatorType
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.services.NewDownloadService
import com.norvino.smartsky.ui.activity.main.routing.MainRouterImpl
import com.norvino.smartsky.ui.fragments.map.MapFragment
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbySearchMode
import com.norvino.smartsky.ui.fragments.map.widgets.AviaWidgetsPanelFragment
import com.norvino.smartsky.ui.fragments.menu.MenuFragment
import com.norvino.smartsky.ui.fragments.menu.MenuItem
import com.norvino.smartsky.ui.fragments.menu.MenuRouter
import org.junit.After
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
 * The tabs screen of a logged-in user (credentials stored as login stores them), each tab opened through
 * MainRouterImpl and each screen of a tab through the tab's own router (MapRouter, MenuRouter). A screen
 * counts as open when its fragment is added, its layout inflated and a ButterKnife-bound view of it is set.
 * The licence check ends in the expired-access dialog (the stand-in server refuses); the tabs underneath
 * still open. Each test lists every screen of its tab that did not open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyLoad.ON)
class MainScreensTest : ScreenChecks() {

    /**
     * Set anew before every test; each test works on its own activity.
     */
    private lateinit var activity: MainActivity

    @Before
    fun openTabs() {
        // The app has to be started before credentials are saved, because CredentialsManager
        // stores them in the app's Realm.
        startAppOnDevice()
        CredentialsManager.save(Credentials("pilot", "clearedtoland"))
        // Credentials are saved first so the activity starts as a logged-in user. setup() runs
        // create, start and resume.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work the activity posted while starting, so the tab hosts exist before a test
        // opens them.
        ShadowLooper.idleMainLooper()
    }

    @After
    fun logOut() {
        CredentialsManager.clearCredentials()
    }

    @Test
    fun mapTabOpensTheMapAndItsPanels() {
        // The activity's own bound view is checked before any tab is opened.
        check("MainActivity") { bound("bottomNavigationView") { activity } }
        // The cast to MapFragment fails the test outright, outside any check, if the map tab's
        // first screen is something else.
        val map = tab(MainRouterImpl.MAP_TAB) as MapFragment
        check("MapFragment") { bound("mapView") { map }; bound("alertBanner") { map } }
        // All map panels and dialogs below are children of the map fragment, found either by tag
        // or by the bottomSheet container.
        val panels = map.childFragmentManager
        check("AviaWidgetsPanelFragment") {
            // the panel is shown only once the widgets are switched on; the presenter calls this
            map.setWidgetsPanVisible(true)
            bound("widgetsContainer") { panels.fragments.firstOrNull { it is AviaWidgetsPanelFragment } }
        }
        // The same point serves as the nearby-search position and the sunrise-calendar position.
        val here = Coordinates(55.97, 37.41)
        check("RouteFragment") { map.router.showRouteFragment(); bound("headerTitle") { panels.findFragmentByTag("route") } }
        // The search and nearby panels share the bottomSheet container, so each lookup finds
        // whichever of them was shown last.
        check("MapSearchFragment") { map.router.showSearchFragment(); bound("searchInputView") { panels.findFragmentById(R.id.bottomSheet) } }
        check("NearbyObjectsFragment") {
            map.router.showNearbyObjectsFragment(here, NearbySearchMode.ALL)
            bound("title") { panels.findFragmentById(R.id.bottomSheet) }
        }
        check("SunriseCalendarFragment") { map.router.showSunriseCalendarFragment(here); bound("title") { panels.findFragmentByTag("calendar") } }
        check("NotamFragment") {
            // An airport designator of type ARP; the panel only needs to open, so no NOTAM data is
            // supplied.
            map.router.showNotamsFragment("UUEE", NotamDesignatorType.ARP)
            bound("title") { panels.findFragmentByTag("notams") }
        }
        check("MeteoFragment") {
            map.router.showMeteoFragment("UUEE", MeteoSummaryMode.METAR)
            bound("swipeRefreshLayout") { panels.findFragmentByTag("meteo") }
        }
        // The two dialogs are checked only for an inflated layout, with no bound view named.
        check("SettingsDialog") { map.router.showSettingsDialog(); inflated { panels.findFragmentByTag("settings_dialog") } }
        check("RouteSelectionDialogFragment") { map.router.showRouteSelectionDialog(); inflated { panels.findFragmentByTag("route_dialog") } }
        // Ends the test after every check above has run, so one screen that fails to open does not
        // hide the rest.
        assertOpened()
    }

    @Test
    fun instrumentsTabOpensTheInstruments() {
        check("InstrumentsFragment") { bound("hsi") { tab(MainRouterImpl.INSTRUMENTS_TAB) } }
        assertOpened()
    }

    @Test
    fun airportsTabOpensTheAirports() {
        check("AirportsFragment") { bound("contentContainer") { tab(MainRouterImpl.AIRPORTS_TAB) } }
        assertOpened()
    }

    @Test
    fun menuTabOpensTheMenuAndEachOfItsItems() {
        // Robolectric has no service manager: the download screens bind the app's own download service
        val app = RuntimeEnvironment.getApplication()
        // The service is created here and its binder registered for binds to its component, so the
        // download screens get this instance when they bind.
        val download = Robolectric.buildService(NewDownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, NewDownloadService::class.java), download.onBind(Intent(app, NewDownloadService::class.java)))
        // The menu tab is opened only after the service is registered, because its screens may
        // bind as soon as they open.
        val menu = tab(MainRouterImpl.MENU_TAB) as MenuFragment
        check("MenuFragment") { bound("menuItemsList") { menu } }
        // the router the app's MenuModule gave the menu's presenter
        val router = field(menu.presenter, "menuRouter") as MenuRouter
        // Maps each menu item to the bound view that proves its screen opened. AIRCRAFT maps to
        // null, so for that item only the inflated layout is checked.
        val keyViews = mapOf(
            MenuItem.NAVDATA_DOWNLOADS to "downloadsRecyclerView",
            MenuItem.MAPS_DOWNLOADS to "downloadsRecyclerView",
            MenuItem.PROCEDURES_DOWNLOADS to "downloadsList",
            MenuItem.AIRCRAFT to null,
            MenuItem.USER_WAYPOINTS to "pointList",
            MenuItem.USER_GUIDE to "state",
            MenuItem.ACCOUNT to "refreshLayout",
            MenuItem.ABOUT to "buildVersion"
        )
        // Each item is opened in turn on the same router, replacing the previous item's screen in
        // menuItemsContainer.
        for ((item, keyView) in keyViews) {
            check("menu item $item") {
                router.navigateTo(item)
                // A lambda, so the container is read again after the navigation rather than once
                // before it.
                val screen = { menu.childFragmentManager.findFragmentById(R.id.menuItemsContainer) }
                if (keyView == null) inflated(screen) else bound(keyView, screen)
                // The screen must also be tagged with the item's name; a screen left over from the
                // previous item fails here with the tag that was shown instead.
                check(screen()?.tag == item.name) { "${screen()?.tag} shown instead" }
            }
        }
        assertOpened()
    }

    @Test
    fun routeEditorOpensItsNavlogTab() {
        // Opened through the same helper as the map tab test, so the route panel is hosted by this
        // map fragment.
        val map = tab(MainRouterImpl.MAP_TAB) as MapFragment
        check("NavlogFragment") {
            map.router.showRouteFragment()
            // The route fragment is added asynchronously, so the looper runs before the fragment
            // is looked up by its "route" tag.
            ShadowLooper.idleMainLooper()
            val route = map.childFragmentManager.findFragmentByTag("route") as RouteFragment
            // the tab click the presenter answers with showNavlog
            route.toolbarTabs.getTabAt(1)!!.select()
            // The navlog is found by its class name as tag, inside the route fragment's children.
            bound("navlogHeader") { route.childFragmentManager.findFragmentByTag(NavlogFragment::class.java.name) }
        }
        assertOpened()
    }

    @Test
    fun chartsLibraryOpensTheChartsRootAndPager() {
        // an airport as the app holds it: parsed by its JSON converter, completed as its Realm data source does
        val json = "{\"airportHeliports\":[{\"uuid\":\"a1b2c3\",\"name\":\"Sheremetyevo\",\"type\":\"AD\"," +
            "\"flightRules\":\"ALL\",\"locationIndicatorICAO\":\"UUEE\",\"dateExpiry\":\"2030-01-01\",\"timeSlice\":[]}]}"
        // single() fails unless the JSON yields exactly one airport.
        val airport: Airport = AirportsJsonConverter().read(JsonReader(StringReader(json))).single()
        // The local state gets the same uuid as the airport ("a1b2c3").
        airport.localState = LocalState().apply { uuid = airport.uuid }
        // For example, "Sheremetyevo" becomes "sheremetyevo".
        airport.nameInLowerCase = airport.name.toLowerCase()
        check("AirportsFragment with an airfield") {
            // Opening the charts library switches to the airports tab, so the looper runs before
            // its root container is read.
            activity.mainRouter.navigateToChartsLibrary(airport)
            ShadowLooper.idleMainLooper()
            bound("contentContainer") {
                activity.supportFragmentManager.findFragmentByTag(MainRouterImpl.AIRPORTS_TAB)
                    ?.childFragmentManager?.findFragmentById(R.id.rootContainer)
            }
        }
        // The hard cast fails the test outside any check if the airports tab host is not an
        // AirportHostFragment.
        val host = activity.supportFragmentManager.findFragmentByTag(MainRouterImpl.AIRPORTS_TAB) as AirportHostFragment
        // Uses as?, so charts() returns null rather than throwing while the root container holds
        // another screen.
        val charts = { host.childFragmentManager.findFragmentById(R.id.rootContainer) as? ChartsRootFragment }
        check("ChartsRootFragment") { host.openChartsFragment(airport); bound("listContainer", charts) }
        check("ChartsPagerFragment") {
            // the presenter shows the pager once the airport's charts are read; the view's own step
            charts()!!.showPagerFragment()
            // The pager is looked up by its class name as tag, among the children of the charts
            // root.
            bound("imagePager") { charts()!!.childFragmentManager.findFragmentByTag(ChartsPagerFragment::class.java.name) }
        }
        // ChartsListFragment is left out: it reads the time slice of downloaded charts, which this airport has none of
        assertOpened()
    }

    @Test
    fun aircraftScreenOpensEachOfItsScreens() {
        // The aircraft screen is reached through the menu router, as the menu item click would.
        val menu = tab(MainRouterImpl.MENU_TAB) as MenuFragment
        (field(menu.presenter, "menuRouter") as MenuRouter).navigateTo(MenuItem.AIRCRAFT)
        ShadowLooper.idleMainLooper()
        // After the looper runs, the AIRCRAFT item's screen must be the aircraft root, or the cast
        // fails.
        val root = menu.childFragmentManager.findFragmentById(R.id.menuItemsContainer) as AircraftRootFragment
        // the router the app's AircraftRootModule gave the root presenter
        val router = field(root.presenter, "router") as AircraftsRouter
        // Every aircraft screen replaces the one in aircraftContainer, so this lookup always
        // returns the screen opened last.
        val screen = { root.childFragmentManager.findFragmentById(R.id.aircraftContainer) }
        // A random id, so the performance screens open for an aircraft with no stored profile.
        val aircraftUuid = UUID.randomUUID().toString()
        // The listeners do nothing; only the opening of the selection screens is checked.
        val aircraftListener = object : AircraftRootPresenter.SelectedAircraftListener {
            override fun onAircraftSelected(aircraft: AircraftProfile) {}
        }
        val performanceListener = object : AircraftRootPresenter.SelectedPerformanceListener {
            override fun onPerformanceSelected(profile: PerformanceProfile) {}
        }
        // The list is the root's first screen, checked before any router call.
        check("AircraftListFragment") { bound("aircraftList", screen) }
        check("AircraftDetailFragment") { router.showAircraftDetailFragment(); bound("aircraftDetails", screen) }
        check("PerformanceListFragment") { router.showPerformanceListFragment(aircraftUuid); bound("performanceList", screen) }
        check("PerformanceDetailFragment") {
            // isNewAircraft is true, matching the unsaved random aircraft id.
            router.showPerformanceDetailFragment(aircraftUuid, isNewAircraft = true)
            bound("recyclerView", screen)
        }
        // No aircraft is preselected (null).
        check("SelectedAircraftFragment") { router.showSelectedAircraftFragment(null, aircraftListener); bound("aircraftList", screen) }
        check("SelectedPerformanceFragment") {
            router.showSelectedPerformanceFragment(aircraftUuid, null, performanceListener)
            bound("performanceList", screen)
        }
        assertOpened()
    }

    /** Opens a tab as the bottom navigation does and returns the first screen its host holds. */
    private fun tab(tag: String): Fragment {
        // The list order gives the bottom navigation positions: map 0, instruments 1, airports 2,
        // menu 3.
        val position = listOf(MainRouterImpl.MAP_TAB, MainRouterImpl.INSTRUMENTS_TAB,
            MainRouterImpl.AIRPORTS_TAB, MainRouterImpl.MENU_TAB).indexOf(tag)
        // Navigation is asynchronous, so the main looper has to run before the host can be found.
        activity.mainRouter.navigateTo(position)
        ShadowLooper.idleMainLooper()
        // Fails with the tab's tag when the host was never added.
        val host = checkNotNull(activity.supportFragmentManager.findFragmentByTag(tag)) { "$tag host not added" }
        // The host's first screen lives in rootContainer; a host with nothing there fails with its
        // tag.
        return checkNotNull(host.childFragmentManager.findFragmentById(R.id.rootContainer)) { "$tag host holds no screen" }
    }
}
