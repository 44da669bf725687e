/*
 * Exercises time helpers under Robolectric: arrival times built from a flight duration in seconds
 * and a start moment, dates formatted in UTC whatever the default time zone, and the choice of a
 * map file named after an AIRAC cycle. All tests share one fixed start instant, and the folder
 * rule gives each test fresh directories for the AIRAC files.
 */
package com.norvino.smartsky.utils

import android.app.Application
import com.norvino.smartsky.extensions.getActualAiracFile
import com.norvino.smartsky.extensions.getCurrentAiracFile
import com.norvino.smartsky.models.AiracUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeUtilsTest {

    @get:Rule
    val folder = TemporaryFolder()

    // 2020-01-01 23:00 UTC
    private val lateEvening = 1577919600000L

    @Test
    fun arrivalTimeCountsTheCalendarDaysItCrosses() {
        assertEquals("23:30", GeoUtils.formatArrivalTime(30 * 60L, lateEvening))
        // two hours later is 1 a.m. the next day, although fewer than 24 hours have passed
        assertEquals("01:00 + 1", GeoUtils.formatArrivalTime(2 * 3600L, lateEvening))
        // 49 hours after 23:00 on 1 January is 00:00 on 4 January, three calendar days on, so the
        // suffix is + 3.
        assertEquals("00:00 + 3", GeoUtils.formatArrivalTime(49 * 3600L, lateEvening))
        assertEquals("01:00 + 1", GeoUtils.formatArrivalTime(2 * 3600L, Date(lateEvening)))
    }

    @Test
    fun datesAreFormattedInUtcWhateverTheDeviceZone() {
        val deviceZone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
            // Tokyo is UTC+9, so a format that followed the default zone would read 02.01.2020
            // 08:00 instead.
            assertEquals("01.01.2020 23:00", TimeUtils.formatDate("dd.MM.yyyy HH:mm", Date(lateEvening)))
        } finally {
            // Restored in finally so that a failed assertion does not leave the later tests
            // running in Tokyo time.
            TimeZone.setDefault(deviceZone)
        }
        assertNull(TimeUtils.formatDate("qq", Date(lateEvening)))
    }

    @Test
    fun mapFileOfTheCurrentAiracOrElseTheNewestOlderOneIsChosen() {
        val current = AiracUtils.calculateCurrentAirac()
        val withCurrent = folder.newFolder("with-current")
        for (name in listOf("1201.mbtiles", "$current.mbtiles", "$current.json", "9901.mbtiles")) {
            folder.newFile("with-current/$name")
        }
        assertEquals("$current.mbtiles", withCurrent.getActualAiracFile("mbtiles")!!.name)
        assertEquals("$current.mbtiles", withCurrent.getCurrentAiracFile("mbtiles")!!.name)

        val olderOnly = folder.newFolder("older-only")
        for (name in listOf("1201.mbtiles", "1305.mbtiles", "1304.mbtiles", "notairac.mbtiles")) {
            folder.newFile("older-only/$name")
        }
        // Without a file for the current cycle, 1305 is chosen over 1304 and 1201,
        // notairac.mbtiles is not picked, and getCurrentAiracFile gives null.
        assertEquals("1305.mbtiles", olderOnly.getActualAiracFile("mbtiles")!!.name)
        assertNull(olderOnly.getCurrentAiracFile("mbtiles"))
    }
}
