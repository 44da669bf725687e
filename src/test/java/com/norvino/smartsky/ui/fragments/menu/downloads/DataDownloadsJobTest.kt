package com.norvino.smartsky.ui.fragments.menu.downloads

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.airport.local.AirportLocalDataSourceImpl
import com.norvino.smartsky.data.navdata.local.NavdataRealmDataSource
import com.norvino.smartsky.engine.mapbox.notam.NotamLayer
import com.norvino.smartsky.extensions.getTimeSlicesToDownload
import com.norvino.smartsky.data.procedures.local.ProceduresKitsLocalDataSourceImpl
import com.norvino.smartsky.data.rastermaps.local.RasterMapsRealmStore
import com.norvino.smartsky.idleUntil
import com.norvino.smartsky.installManagers.managers.RasterMapInstallManager
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.services.NewDownloadService
import com.norvino.smartsky.startAppOnDevice
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.activity.main.routing.MainRouterImpl
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.delegates.MapDownloadableItem
import com.norvino.smartsky.ui.adapters.delegates.NavDataDownloadableItem
import com.norvino.smartsky.ui.fragments.airports.AirportsFragment
import com.norvino.smartsky.ui.fragments.charts.ChartsRootFragment
import com.norvino.smartsky.ui.fragments.charts.list.ChartsListFragment
import com.norvino.smartsky.ui.fragments.charts.pager.ChartsPagerFragment
import com.norvino.smartsky.ui.fragments.map.MapFragment
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsFragment
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsFragment
import com.norvino.smartsky.ui.fragments.map.search.MapSearchFragment
import com.norvino.smartsky.ui.fragments.menu.MenuFragment
import com.norvino.smartsky.ui.fragments.menu.MenuItem
import com.norvino.smartsky.ui.fragments.menu.MenuRouter
import com.norvino.smartsky.ui.fragments.menu.downloads.maps.MapsDownloadFragment
import com.norvino.smartsky.ui.fragments.menu.downloads.navdata.NavDataDownloadFragment
import com.norvino.smartsky.ui.fragments.menu.downloads.procedures.ProceduresDownloadFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Downloads of the data sets the backend stand-in lists, from the tabs screen of a logged-in user: each screen's
 * list refreshed from the server as a pull does, then the listed data set handed to the app's install manager or
 * download service as the screen's presenter hands it once the user's access is granted (the stand-in grants none,
 * so the presenter's own click stops at the access check). Nav data, read by the map search and by an
 * airport's details (its type and runway surfaces), raster maps, procedures kits
 * and an airport's chart pack; and the NOTAM map tiles of the downloaded nav data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyLoad.ON)
class DataDownloadsJobTest {

    companion object {
        /** The procedures kit of the stand-in's store. */
        private const val KIT = "4b170000-0000-4000-8000-000000000001"
    }

    private lateinit var tabs: ActivityController<MainActivity>
    private val activity get() = tabs.get()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun openTabs() {
        startAppOnDevice()
        CredentialsManager.save(Credentials("pilot", "clearedtoland"))
        // Robolectric has no service manager: the download screens bind the app's own download service
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, NewDownloadService::class.java), downloadService.onBind(Intent(app, NewDownloadService::class.java)))
        tabs = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
    }

    @After
    fun logOut() {
        // the map's layers close their tile sources
        tabs.pause().stop().destroy()
        CredentialsManager.clearCredentials()
    }

    /** Started as the procedures screen starts it, then bound. */
    private val downloadService by lazy { Robolectric.buildService(NewDownloadService::class.java).create().startCommand(0, 1).get() }

    @Test
    fun navDataDownloadIsUnpackedAndTheMapSearchFindsItsAirports() {
        installNavData(afterAnInterruptedTry = true)
        val map = tab(MainRouterImpl.MAP_TAB) as MapFragment
        map.router.showSearchFragment()
        val search = idleUntil { map.childFragmentManager.fragments.firstOrNull { it is MapSearchFragment && it.view != null } as? MapSearchFragment }
        search.searchInputView.setText("UUEE")
        idleUntil { texts(search.searchResultList).takeIf { "Sheremetyevo (UUEE)" in it } }
    }

    @Test
    fun nearbyAirportOfTheNavDataShowsItsTypeAndRunwaySurfaces() {
        installNavData()
        val map = tab(MainRouterImpl.MAP_TAB) as MapFragment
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

    @Test
    fun notamMapTilesOfTheNavDataAreDownloadedAndDrawnOnTheMap() {
        installNavData()
        // the map's NOTAM label updates the tiles it finds missing; the NOTAM layer draws them
        val map = tab(MainRouterImpl.MAP_TAB) as MapFragment
        idleUntil { map.mapbox.getLayer(NotamLayer.NOTAM_LAYER_ID) }
        assertTrue(File(FileUtils(app).notamDir).listFiles()!!.single().length() > 0)
    }

    @Test
    fun rasterMapDownloadIsStoredAndNoLongerCountsAsRunning() {
        val screen = menuScreen(MenuItem.MAPS_DOWNLOADS) as MapsDownloadFragment
        screen.presenter.refresh()
        val map = idleUntil {
            items(screen.downloadsRecyclerView).filterIsInstance<MapDownloadableItem>().map { it.rasterMap }.firstOrNull { it.type == "VFR" }
        }
        val manager = field(screen.presenter, "rasterMapInstallManager") as RasterMapInstallManager
        manager.install(map)
        idleUntil { storedMap(map.uuid)?.takeIf { it.isExist } }
        assertTrue(File(FileUtils(app).getMapMbtilesPath(map.uuid, map.airac)).length() > 0)
        // the ended download no longer blocks the map's delete
        assertFalse(manager.getTasksStates().containsKey(map.uuid))
    }

    @Test
    fun proceduresKitListedByTheServerIsDownloadedAndRecordedForItsRegion() {
        val screen = menuScreen(MenuItem.PROCEDURES_DOWNLOADS) as ProceduresDownloadFragment
        screen.presenter.refresh()
        idleUntil { texts(screen.downloadsList).takeIf { "Moscow" in it } }
        val kits = ProceduresKitsLocalDataSourceImpl()
        val kit = idleUntil { kits.getAll().firstOrNull { it.uuid == KIT } }
        val dir = File(FileUtils(app).proceduresDir + kit.uuid).apply { mkdirs() }
        downloadService.download(kit, kit.getTimeSlicesToDownload(), dir)
        val stored = idleUntil { kits.getAll().firstOrNull { it.uuid == KIT && !it.state?.timeSlices.isNullOrEmpty() } }
        assertEquals(listOf("UU"), stored.regions.toList())
        val slice = stored.state!!.timeSlices!!.single()
        assertTrue(File(dir, "${slice.uuid}${slice.sequenceNumber}/UUEE.json").readText().contains("StandardInstrumentArrival"))
    }

    @Test
    fun chartPackDownloadIsListedOnTheChartsScreen() {
        val airportsTab = tab(MainRouterImpl.AIRPORTS_TAB) as AirportsFragment
        airportsTab.presenter.refresh()
        val airports = AirportLocalDataSourceImpl()
        val airport = idleUntil { airports.getAirport("a1000000-0000-0000-0000-000000000001") }
        airportsTab.presenter.installManager.install(airport)
        // the downloaded airport's click opens its charts
        airportsTab.presenter.onAirportItemClick(idleUntil { airports.getAirport(airport.uuid)?.takeIf { it.isExist() } })
        val charts = {
            activity.supportFragmentManager.findFragmentByTag(MainRouterImpl.AIRPORTS_TAB)
                ?.childFragmentManager?.findFragmentById(R.id.rootContainer) as? ChartsRootFragment
        }
        idleUntil { charts()?.childFragmentManager?.findFragmentByTag(ChartsPagerFragment::class.java.name) != null }
        shadowOf(activity).clickMenuItem(R.id.open_list)
        ShadowLooper.idleMainLooper()
        val list = charts()!!.childFragmentManager.findFragmentByTag(ChartsListFragment::class.java.name) as ChartsListFragment
        // a header and a chart for each group: AD, then SID
        assertEquals(4, list.chartsList.adapter!!.itemCount)
        // the first chart is georeferenced, but its "show on map" button needs the user's georeferenced-charts access,
        // which the stand-in grants no one
        val pager = charts()!!.childFragmentManager.findFragmentByTag(ChartsPagerFragment::class.java.name) as ChartsPagerFragment
        assertEquals(View.GONE, pager.showOnMapButton.visibility)
    }

    /** The nav data set the server lists, installed as its downloads screen installs it. */
    private fun installNavData(afterAnInterruptedTry: Boolean = false) {
        val screen = menuScreen(MenuItem.NAVDATA_DOWNLOADS) as NavDataDownloadFragment
        screen.presenter.refresh()
        val navData = idleUntil { items(screen.downloadsRecyclerView).filterIsInstance<NavDataDownloadableItem>().firstOrNull() }.navData
        // what a download cut off part-way leaves where each archive goes
        if (afterAnInterruptedTry) navData.timeSliceStates.getTimeSlicesToDownload().forEach {
            File(FileManager(app.filesDir).buildNavdataTimeSlicePath(navData.uuid, it).absolutePath + ".zip").writeText("partial")
        }
        screen.presenter.installManager.install(navData)
        idleUntil { NavdataRealmDataSource().getNavData()?.takeIf { it.isExist() } }
    }

    /** Opens a tab as the bottom navigation does and returns the first screen its host holds. */
    private fun tab(tag: String): Fragment {
        activity.mainRouter.navigateTo(listOf(MainRouterImpl.MAP_TAB, MainRouterImpl.INSTRUMENTS_TAB,
            MainRouterImpl.AIRPORTS_TAB, MainRouterImpl.MENU_TAB).indexOf(tag))
        return idleUntil {
            activity.supportFragmentManager.findFragmentByTag(tag)?.childFragmentManager?.findFragmentById(R.id.rootContainer)
                ?.takeIf { it.view != null }
        }
    }

    /** Opens a menu item through the menu's router. */
    private fun menuScreen(item: MenuItem) = (tab(MainRouterImpl.MENU_TAB) as MenuFragment).let { menu ->
        (field(menu.presenter, "menuRouter") as MenuRouter).navigateTo(item)
        idleUntil { menu.childFragmentManager.findFragmentById(R.id.menuItemsContainer)?.takeIf { it.view != null } }
    }

    private fun items(list: RecyclerView): List<Any> = (list.adapter as AutoRefreshDelegationAdapter).items.orEmpty()

    private fun storedMap(uuid: String): MapBox? = RasterMapsRealmStore().getMaps().blockingGet().firstOrNull { it.uuid == uuid }

    private fun field(owner: Any, name: String): Any? =
        generateSequence<Class<*>>(owner.javaClass) { it.superclass }
            .mapNotNull { type -> type.declaredFields.firstOrNull { it.name == name } }
            .first().apply { isAccessible = true }.get(owner)

    /** Every text shown in the view's rows. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
