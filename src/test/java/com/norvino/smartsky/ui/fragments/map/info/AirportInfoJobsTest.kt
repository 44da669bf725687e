package com.norvino.smartsky.ui.fragments.map.info

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvino.smartsky.R
import com.norvino.smartsky.idleUntil
import com.norvino.smartsky.models.meteo.MeteoSummaryMode
import com.norvino.smartsky.models.notam.NotamDesignatorType
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.startAppOnDevice
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.activity.main.routing.MainRouterImpl
import com.norvino.smartsky.ui.fragments.map.MapFragment
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoFragment
import com.norvino.smartsky.ui.fragments.map.info.notam.NotamFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The NOTAMs and the weather of an airport, opened from the map as its airport details do (MapRouter),
 * for a logged-in user: each screen shows what the backend stand-in holds for the airport (stubs/server/lookups).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyLoad.ON)
class AirportInfoJobsTest {

    private lateinit var map: MapFragment

    @Before
    fun openMap() {
        startAppOnDevice()
        CredentialsManager.save(Credentials("pilot", "clearedtoland"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        map = idleUntil {
            (activity.supportFragmentManager.findFragmentByTag(MainRouterImpl.MAP_TAB)?.childFragmentManager
                ?.findFragmentById(R.id.rootContainer) as? MapFragment)?.takeIf { it.view != null }
        }
    }

    @After
    fun logOut() {
        CredentialsManager.clearCredentials()
    }

    @Test
    fun airportNotamsInTheirTimeAreListedBySeries() {
        map.router.showNotamsFragment("UUEE", NotamDesignatorType.ARP)
        val notams = idleUntil { map.childFragmentManager.findFragmentByTag("notams") as? NotamFragment }
        // series A newest first, then C; the airport's NOTAM that has ended and other areas' are not asked for
        assertEquals(listOf("A", "A0587/24", "A0412/24", "C", "C0033/23"),
            idleUntil { rows(notams.contentView, R.id.headerText, R.id.notamTitle).takeIf { it.size >= 5 } })
        assertEquals("NOTAMs UUEE", notams.title.text.toString())
    }

    @Test
    fun airportTafAndMetarAreShown() {
        map.router.showMeteoFragment("UUEE", MeteoSummaryMode.METAR)
        val meteo = idleUntil { map.childFragmentManager.findFragmentByTag("meteo") as? MeteoFragment }
        assertEquals(listOf("TAF", "TAF UUEE 011700Z 0118/0218 22005MPS 9999 BKN020 TEMPO 0118/0206 3100 -SHRA BKN012CB",
            "METAR", "METAR UUEE 011730Z 23004MPS 9999 BKN021 17/11 Q1012 R24L/290050 NOSIG",
            "METAR UUEE 011700Z 22005MPS 9999 SCT021 18/11 Q1012 R24L/290050 NOSIG"),
            idleUntil { rows(meteo.contentView, R.id.headerText, null).takeIf { it.size >= 5 } })
    }

    /** The shown rows of [list]: a section's header text, else the row's [itemText] view (or the row itself). */
    private fun rows(list: RecyclerView, headerText: Int, itemText: Int?) = (0 until list.childCount).map { list.getChildAt(it) }
        .map { row -> (row.findViewById<TextView>(headerText) ?: itemText?.let { row.findViewById<TextView>(it) } ?: row as TextView).text.toString() }
}
