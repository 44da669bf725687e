/*
 * Checks AltitudeUnits in three places: the route Altitude model, which stores the unit as an
 * integer index; the airspace volume text built by the format extension; and the Room converter,
 * which stores units by constant name.
 */
package com.norvino.smartsky.models.units

import android.app.Application
import com.norvino.smartsky.R
import com.norvino.smartsky.database.sqlite.aeronautical.converter.NavDataEnumsRoomConverter
import com.norvino.smartsky.extensions.navdata.format
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceVolume
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.navdata.aeronautical.properties.AltitudeLimit
import com.norvino.smartsky.models.route.Altitude as RouteAltitude
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AltitudeUnitsTest {

    @Test
    fun routeAltitudeStoresTheUnitIndexAndDecodesItBack() {
        assertEquals(AltitudeUnits.FL, RouteAltitude(350.0, AltitudeUnits.FL).units)
        // Index 0 decodes to FT, so the enum and index constructors agree on the mapping.
        assertEquals(AltitudeUnits.FT, RouteAltitude(1500.0, 0).units)
        // metres is the default, and an index no unit declares decodes to no unit
        assertEquals(AltitudeUnits.M, RouteAltitude().units)
        assertNull(RouteAltitude(100.0, 7).units)
    }

    @Test
    fun flightLevelSignGoesBeforeTheNumberOtherUnitsAfterIt() {
        // The Robolectric application's resources supply the localized feet suffix.
        val resources = RuntimeEnvironment.getApplication().resources
        val volume = AirspaceVolume(
            AltitudeLimit(Altitude(1500, AltitudeUnits.FT), null),
            AltitudeLimit(Altitude(95, AltitudeUnits.FL), null)
        )

        // Feet put the ft string after the number. A flight level puts FL first with no space, and
        // the two limits are joined by " - ".
        assertEquals("1500${resources.getString(R.string.ft)} - FL95", volume.format(resources))
    }

    @Test
    fun roomConverterStoresTheConstantNameAndReadsItBack() {
        for (unit in AltitudeUnits.values()) {
            // Every constant survives the trip to its stored name and back.
            assertEquals(unit, NavDataEnumsRoomConverter.toAltitudeUnits(NavDataEnumsRoomConverter.fromAltitudeUnits(unit)))
        }
        assertEquals("FL", NavDataEnumsRoomConverter.fromAltitudeUnits(AltitudeUnits.FL))
        // The lookup is case-sensitive: lower-case "fl" gives null, not FL.
        assertNull(NavDataEnumsRoomConverter.toAltitudeUnits("fl"))
    }
}
