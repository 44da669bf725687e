/*
 * Tests availability, expiry and update checks on NavData, MapBox, ProceduresKit and Airport,
 * AiracUtils' conversions between cycle numbers and dates, and the choice of the active TimeSlice.
 * Dates are built relative to the current time in whole days. The cases built from Date() itself
 * check that an expiry at this instant already counts as past. Objects the server sends go through
 * the app's Gson converters from JSON strings; the rest are built and changed directly.
 */
package com.norvino.smartsky.models

import android.app.Application
import com.google.gson.reflect.TypeToken
import com.norvino.smartsky.dagger.application.modules.network.GsonConverterProvider
import com.norvino.smartsky.data.navdata.NavData
import com.norvino.smartsky.data.route.WayPointsConverter
import com.norvino.smartsky.extensions.getActiveTimeSlice
import com.norvino.smartsky.extensions.isAvailable
import com.norvino.smartsky.json.converters.RouteConverter
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.models.airfields.District
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.models.map.State
import com.norvino.smartsky.models.procedures.ProceduresKit
import com.norvino.smartsky.models.procedures.utility.TimeSlice
import com.norvino.smartsky.models.user.DownloadableDataAccess
import com.norvino.smartsky.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.util.Date
import java.util.GregorianCalendar

/** Per-data entitlement and AIRAC rules behind the download and synchronization jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataRulesTest {

    /**
     * One day in milliseconds; the L suffix keeps this and n * day in Long arithmetic.
     */
    private val day = 24 * 3600 * 1000L
    /**
     * Gives a date n days from now; a negative n gives the past.
     */
    private fun inDays(n: Int) = Date(System.currentTimeMillis() + n * day)
    /**
     * The slice has an open end when end is null.
     */
    private fun slice(id: String, seq: Int, begin: Date, end: Date? = null) =
        TimeSlice().apply { uuid = id; sequenceNumber = seq; beginPosition = begin; endPosition = end }

    /** Server body ("yyyy-MM-dd HH:mm" UTC dates) read by the app's own Gson converters. */
    private fun <T> parse(json: String, item: Class<*>): List<T> =
        GsonConverterProvider.providesGsonConverter(RouteConverter(WayPointsConverter()))
            .responseBodyConverter(TypeToken.getParameterized(List::class.java, item).type, arrayOf(),
                Retrofit.Builder().baseUrl("http://localhost/").build())!!
            .convert(ResponseBody.create(MediaType.parse("application/json"), json)) as List<T>

    @Test
    fun navDataAccessEndsAtExpiryAndSlicesSplitIntoExpiredOrUpcoming() {
        // The remote slices are a current one (began 3 days ago, sequence 2) and an upcoming one
        // (starts in 5 days, sequence 1). The varargs are the slices already downloaded, and
        // expiry ends access.
        fun nav(expiry: Date?, vararg downloaded: TimeSlice) = NavData("n", "N", listOf(
            slice("cur", 2, inDays(-3)), slice("next", 1, inDays(5))), downloaded.toList(), expiry)
        assertTrue(nav(inDays(1)).isAvailable())
        // Date() is made before isAvailable reads the clock, so an expiry at that instant is
        // already past when checked.
        assertFalse("access ends at the expiry instant", nav(Date()).isAvailable())
        assertFalse("no expiry date, no access", nav(null).isAvailable())
        // nothing downloaded: neither expired nor updatable
        assertFalse(nav(null).isExpired()); assertFalse(nav(null).hasUpdates)
        // current slice up to date (uuid case ignored), upcoming one missing -> update, not expired
        val upcomingMissing = nav(null, slice("CUR", 2, inDays(-3)))
        // "CUR" matches the remote "cur" at the same sequence 2, and "next" is not held.
        assertFalse(upcomingMissing.isExpired()); assertTrue(upcomingMissing.hasUpdates)
        // current slice older than the remote one -> expired, upcoming already held -> no update
        val currentOld = nav(null, slice("cur", 1, inDays(-3)), slice("next", 1, inDays(5)))
        // Sequence 1 is below the remote current 2, and the held "next" matches the remote one.
        assertTrue(currentOld.isExpired()); assertFalse(currentOld.hasUpdates)
    }

    @Test
    fun mapBoxIsAvailableWhileUnexpiredOrDownloadsRemainAndComparesAiracCycles() {
        // Dates are formatted as the server sends them, to the minute, so "now" is at or before
        // the present moment.
        val (now, soon) = JsonUtils.formatDate(Date()) to JsonUtils.formatDate(inDays(1))
        // The four boxes are destructured in JSON order: a future expiry, an expiry this minute,
        // no date, and an expiry this minute with a limit of 2.
        val (paid, lapsed, undated, limited) = parse<MapBox>("""{"maps_box": [
            {"uuid": "a", "dateExpiry": "$soon"}, {"uuid": "b", "dateExpiry": "$now"},
            {"uuid": "c"}, {"uuid": "d", "dateExpiry": "$now", "limit": 2}]}""", MapBox::class.java)
        assertTrue(paid.isAvailable())
        assertFalse("expired at this minute", lapsed.isAvailable())
        assertFalse("no date and no downloads left", undated.isAvailable())
        assertTrue("expired, but downloads remain", limited.isAvailable())
        // Two decreases use up the limit of 2.
        limited.decreaseDownloadCount(); limited.decreaseDownloadCount()
        assertFalse("download limit used up", limited.isAvailable())
        // airac is the current cycle and airacUpdate the next one; state.downloadedAirac is what
        // has been downloaded.
        val box = MapBox().apply { airac = "2403"; airacUpdate = "2404"; state = State() }
        assertFalse("nothing downloaded", box.isExpired()); assertFalse(box.hasUpdates())
        box.state.downloadedAirac = "2403"
        // Holding the current cycle is not expired, and a set airacUpdate makes it updatable.
        assertFalse(box.isExpired()); assertTrue("next cycle published", box.hasUpdates())
        box.state.downloadedAirac = "2312"; box.airacUpdate = null
        // A cycle older than airac is expired, and with airacUpdate null there is nothing to
        // update to.
        assertTrue("older cycle than the current one", box.isExpired()); assertFalse(box.hasUpdates())
    }

    @Test
    fun proceduresKitNeedsAnUnexpiredDate() {
        val (paid, lapsed, undated) = parse<ProceduresKit>("""{"proceduresKit": [
            {"uuid": "a", "expiryDate": "${JsonUtils.formatDate(inDays(1))}"},
            {"uuid": "b", "expiryDate": "${JsonUtils.formatDate(Date())}"}, {"uuid": "c"}]}""",
            ProceduresKit::class.java)
        // These are the same three date cases as the map box; only the future date gives access.
        assertTrue(paid.isAvailable()); assertFalse(lapsed.isAvailable()); assertFalse(undated.isAvailable())
    }

    @Test
    fun airportIsAvailableThroughItsOwnOrItsDistrictAccess() {
        // The airport's own uuid and its district's uuid are both keys in the access map.
        val airport = Airport().apply { uuid = "ap"; district = District().apply { districtUuid = "dist" } }
        // The access map is keyed by uuid, with each entry carrying its expiry date or null.
        fun access(vararg e: Pair<String, Date?>) = e.associate { it.first to DownloadableDataAccess(it.first, it.second) }
        // The airport's own entry with a future date is enough.
        assertTrue(airport.isAvailable(access("ap" to inDays(1))))
        // An expired own entry is rescued by a valid district entry.
        assertTrue(airport.isAvailable(access("ap" to inDays(-1), "dist" to inDays(1))))
        // A null date and a date at this instant both deny access.
        assertFalse(airport.isAvailable(access("ap" to null, "dist" to Date())))
        // An entry for an unrelated uuid grants nothing.
        assertFalse(airport.isAvailable(access("other" to inDays(1))))
        airport.district = null
        // Without a district, the district's valid entry no longer counts.
        assertFalse(airport.isAvailable(access("ap" to inDays(-1), "dist" to inDays(1))))
    }

    @Test
    fun airacCyclesFollowThe28DaySchedule() {
        // GregorianCalendar months are zero-based, hence m - 1; the time is local midnight.
        fun day(y: Int, m: Int, d: Int) = GregorianCalendar(y, m - 1, d).time
        assertEquals(day(2024, 1, 25), AiracUtils.calculateByNumber("2401", 0))
        assertEquals("2043's first cycle starts on 1 January", day(2043, 1, 1), AiracUtils.calculateByNumber("4301", 0))
        // A cycle number with a non-digit gives null rather than a date.
        assertNull(AiracUtils.calculateByNumber("24A1", 0))
        // The day before cycle 2401 starts still belongs to 2313, so that year has 13 cycles.
        assertEquals("2313", AiracUtils.calculateAirac(day(2024, 1, 24)))
        assertEquals("2401", AiracUtils.calculateAirac(day(2024, 1, 25)))
        // A six-digit date string maps to the cycle it falls in, here 2401.
        assertEquals("2401", AiracUtils.timeSliceToAirac("240221"))
        // dates before the first counted cycle (12 Jan 2012) have no number
        assertThrows(AiracUtils.AiracException::class.java) { AiracUtils.calculateAirac(day(2011, 12, 31)) }
    }

    @Test
    fun activeTimeSliceStartsInclusiveEndsExclusiveFirstInOrder() {
        // "ended" ends at this instant, so with an exclusive end it is no longer active.
        val ended = slice("ended", 1, inDays(-2), Date())
        val upcoming = slice("upcoming", 1, inDays(1))
        val startsNow = slice("now", 1, Date())
        val bounded = slice("bounded", 1, inDays(-1), inDays(1))
        // Only "bounded" is active in this list.
        assertSame(bounded, listOf(ended, upcoming, bounded).getActiveTimeSlice())
        // "startsNow" begins at this instant and is listed before "bounded", so the first active
        // slice in list order is returned.
        assertSame(startsNow, listOf(ended, upcoming, startsNow, bounded).getActiveTimeSlice())
        // With no active slice the result is null.
        assertNull(listOf(ended, upcoming).getActiveTimeSlice())
    }
}
