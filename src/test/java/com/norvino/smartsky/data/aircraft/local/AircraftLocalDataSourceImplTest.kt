/*
 * Checks the aircraft store over an AppDatabase in Robolectric's application context. A saved
 * profile reads back with its type fields, airspeed unit and update time. A second save under the
 * same uuid replaces the first rather than adding a row. Delete makes get return null and hides
 * the row from getAll(false), while getAll(true) still returns it flagged as deleted.
 */
package com.norvino.smartsky.data.aircraft.local

import android.app.Application
import com.norvino.smartsky.database.sqlite.app.AppDatabase
import com.norvino.smartsky.models.profile.AircraftProfile
import com.norvino.smartsky.models.profile.AircraftType
import com.norvino.smartsky.models.profile.AircraftUnitPreferences
import com.norvino.smartsky.models.profile.Category
import com.norvino.smartsky.models.profile.WakeCategory
import com.norvino.smartsky.models.units.SpeedUnits
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/**
 * A plain Application is set, so the app's own application class does not start for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AircraftLocalDataSourceImplTest {

    private val database = AppDatabase(RuntimeEnvironment.getApplication())
    /**
     * The three stores are built over one shared database instance.
     */
    private val dataSource = AircraftLocalDataSourceImpl(
        database, PerfProfileLocalDataSourceImpl(database), AircraftTypeDataSourceImpl(database))

    /**
     * Every profile gets uuid ac-1, so two calls with different tail numbers produce two versions
     * of the same aircraft.
     */
    private fun aircraft(tailNumber: String) = AircraftProfile(
        "ac-1",
        AircraftType("type-1", "Cessna", "172", "C172", Category.L, null, WakeCategory.M),
        tailNumber,
        AircraftUnitPreferences().apply { airspeed = SpeedUnits.KNOT },
        emptyList(),
        false,
        Date(1_600_000_000_000L))

    @Test
    fun savedAircraftIsReadBackWithItsTypeAndUnits() {
        dataSource.save(aircraft("RA-1234"))

        val read = dataSource.get("ac-1")!!
        assertEquals("RA-1234", read.tailNumber)
        assertEquals("C172", read.type.symbol)
        assertEquals(Category.L, read.type.category)
        assertEquals(WakeCategory.M, read.type.wakeCategory)
        assertEquals(SpeedUnits.KNOT, read.unit.airspeed)
        // The update time survives the round trip to the millisecond.
        assertEquals(Date(1_600_000_000_000L), read.updatedAt)
    }

    @Test
    fun savingTheSameUuidReplacesTheRowAndDeleteHidesIt() {
        dataSource.save(aircraft("RA-1234"))
        dataSource.save(aircraft("RA-9999"))

        // Only the second tail number is left, so the second save replaced the row instead of
        // adding one.
        assertEquals(listOf("RA-9999"), dataSource.getAll(false).map { it.tailNumber })

        dataSource.delete("ac-1")
        assertNull(dataSource.get("ac-1"))
        assertTrue(dataSource.getAll(false).isEmpty())
        // soft delete: the row stays, flagged
        assertTrue(dataSource.getAll(true).single().isDeleted)
    }
}
