package com.norvino.smartsky.ui.fragments.charts

import com.google.gson.stream.JsonReader
import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.airport.local.AirportLocalDataSourceImpl
import com.norvino.smartsky.installManagers.managers.UnpackManager
import com.norvino.smartsky.installManagers.task.UnpackTask
import com.norvino.smartsky.json.converters.AirportsJsonConverter
import com.norvino.smartsky.models.loading.download.Archive
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.idleUntil
import com.norvino.smartsky.startAppOnDevice
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.activity.main.routing.MainRouterImpl
import com.norvino.smartsky.ui.dialogs.subscription.ExpiredSubscriptionLockingDialog
import com.norvino.smartsky.ui.fragments.charts.list.ChartsListFragment
import com.norvino.smartsky.ui.fragments.charts.pager.ChartsPagerFragment
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.io.StringReader
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The chart list of an airport whose charts are downloaded: the airport stored as the airports sync
 * stores it, its chart archive saved where the download saves it and unpacked by the app's unpacker,
 * the airport marked downloaded as the install manager marks it; then opened from the charts library
 * the way the app opens an airport, and the list button of the charts screen pressed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyLoad.ON)
class ChartsListTest {

    @After
    fun logOut() {
        CredentialsManager.clearCredentials()
    }

    @Test
    fun chartsListShowsTheDownloadedChartsByGroup() {
        startAppOnDevice()
        CredentialsManager.save(Credentials("pilot", "clearedtoland"))
        val app = RuntimeEnvironment.getApplication()
        val json = "{\"airportHeliports\":[{\"uuid\":\"c4d5e6\",\"name\":\"Vnukovo\",\"type\":\"AD\",\"flightRules\":\"ALL\"," +
            "\"locationIndicatorICAO\":\"UUWW\",\"dateExpiry\":\"2030-01-01\"," +
            "\"timeSlice\":[{\"uuid\":\"ts-1\",\"sequenceNumber\":1,\"beginPosition\":\"2020-01-02\"}]}]}"
        val airports = AirportLocalDataSourceImpl()
        airports.update(AirportsJsonConverter().read(JsonReader(StringReader(json))))
        val slice = airports.getAirport("c4d5e6")!!.remotes.single()
        val archive = File(FileUtils(app).getAirportTimeSliceDir("c4d5e6", slice), "${slice.sequenceNumber}.zip")
        ZipOutputStream(archive.outputStream()).use {
            it.putNextEntry(ZipEntry("info.json"))
            it.write(("{\"schemes\":[{\"uuid\":\"s1\",\"name\":\"Aerodrome chart\",\"type\":\"AD\",\"procedures\":[]}," +
                "{\"uuid\":\"s2\",\"name\":\"RNAV SID RWY 24\",\"type\":\"SID\",\"procedures\":[\"ABCDE1F\"]}]}").toByteArray())
        }
        UnpackManager().addUnPackTask(UnpackTask("c4d5e6", listOf(Archive(archive, archive.parentFile)), true) {})
        idleUntil { !archive.exists() }
        airports.setStateDownloaded("c4d5e6", true)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the authorization check stores the user (with the chart groups of its settings), then locks the app
        idleUntil { activity.supportFragmentManager.fragments.any { it is ExpiredSubscriptionLockingDialog } }
        activity.mainRouter.navigateToChartsLibrary(airports.getAirport("c4d5e6"))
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
    }
}
