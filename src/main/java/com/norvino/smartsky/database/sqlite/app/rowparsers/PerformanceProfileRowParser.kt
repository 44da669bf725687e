/*
 * Rebuilds a PerformanceProfile from one row that stores the climb, cruise and descent phases as
 * flattened value/unit column pairs with the prefixes climb_, cruise_ and descent_. parseRow reads
 * every column first, builds the profile with only the cruise phase, then assigns climb, descent
 * and the deleted flag as properties. Every cruise column goes through requireField, while climb
 * and descent come back null when none of their pairs is complete. Unit strings go straight to
 * valueOf here, without runCatching, so an unrecognised unit name throws IllegalArgumentException.
 */
package com.norvino.smartsky.database.sqlite.app.rowparsers

import android.database.Cursor
import com.norvino.smartsky.database.sqlite.aeronautical.requireField
import com.norvino.smartsky.database.sqlite.aeronautical.rowparsers.CursorRowParser
import com.norvino.smartsky.database.sqlite.app.AppDbHelper
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.models.profile.airspeed.VerticalAirspeed
import com.norvino.smartsky.models.profile.airspeed.VerticalAirspeedUnit
import com.norvino.smartsky.models.profile.fuel.FuelConsumption
import com.norvino.smartsky.models.profile.fuel.FuelConsumptionUnit
import com.norvino.smartsky.models.profile.performance.Climb
import com.norvino.smartsky.models.profile.performance.Cruise
import com.norvino.smartsky.models.profile.performance.Descent
import com.norvino.smartsky.models.profile.performance.PerformanceProfile
import com.norvino.smartsky.models.units.SpeedUnits

class PerformanceProfileRowParser : CursorRowParser<PerformanceProfile> {
    override fun parseRow(cursor: Cursor): PerformanceProfile {
        val uuid = cursor["uuid"]?.asString().requireField("uuid")
        val name = cursor["name"]?.asString().requireField("name")
        val climb = parseClimb(cursor)
        val cruise = parseCruise(cursor)
        val descent = parseDescent(cursor)
        // The names passed to requireField here, "updatedAt" and "isDeleted", are model field
        // names, not the column names modified and deleted.
        val updatedAt = cursor["modified"]?.asString().requireField("updatedAt")
        val deleted = cursor["deleted"]?.asBoolean().requireField("isDeleted")
        // Only cruise and the modification time go to the constructor, and the modified text is
        // read with the shared AppDbHelper.TIME_FORMAT; climb, descent and isDeleted are set on
        // the instance afterwards.
        val profile = PerformanceProfile(uuid, name, cruise, AppDbHelper.TIME_FORMAT.parse(updatedAt))
        profile.climb = climb
        profile.descent = descent
        profile.isDeleted = deleted
        return profile
    }

    /**
     * A quantity counts only if both its value and its unit column are non-null. Example:
     * climb_airspeed 90 with a unit, plus climb_fuel_consumption 8 with a null unit and no
     * vertical columns, gives Climb(airspeed, null, null); if no pair is complete, the whole phase
     * is null.
     */
    private fun parseClimb(cursor: Cursor): Climb? {
        val speedValue = cursor["climb_airspeed"]?.asInt()
        val speedUnit = cursor["climb_airspeed_unit"]?.asString()
        val fuelValue = cursor["climb_fuel_consumption"]?.asInt()
        val fuelUnit = cursor["climb_fuel_consumption_unit"]?.asString()
        val vspeedValue = cursor["climb_vertical_airspeed"]?.asInt()
        val vspeedUnit = cursor["climb_vertical_airspeed_unit"]?.asString()

        val airspeed = if (speedValue != null && speedUnit != null) Airspeed(speedValue, SpeedUnits.valueOf(speedUnit)) else null
        val fuelConsumption = if (fuelValue != null && fuelUnit != null) FuelConsumption(fuelValue, FuelConsumptionUnit.valueOf(fuelUnit)) else null
        val verticalSpeed = if (vspeedValue != null && vspeedUnit != null) VerticalAirspeed(vspeedValue, VerticalAirspeedUnit.valueOf(vspeedUnit)) else null

        return if (airspeed != null || fuelConsumption != null || verticalSpeed != null) {
            Climb(airspeed, fuelConsumption, verticalSpeed)
        } else null
    }

    /**
     * Each of the four cruise columns goes through requireField, and Cruise is built
     * unconditionally, so unlike climb and descent this phase is never null in the result.
     */
    private fun parseCruise(cursor: Cursor): Cruise {
        val speedValue = cursor["cruise_airspeed"]?.asInt().requireField("speedValue")
        val speedUnit = cursor["cruise_airspeed_unit"]?.asString().requireField("speedUnit")
        val fuelValue = cursor["cruise_fuel_consumption"]?.asInt().requireField("fuelConsumptionValue")
        val fuelUnit = cursor["cruise_fuel_consumption_unit"]?.asString().requireField("fuelConsumptionUnit")

        return Cruise(Airspeed(speedValue, SpeedUnits.valueOf(speedUnit)), FuelConsumption(fuelValue, FuelConsumptionUnit.valueOf(fuelUnit)))
    }

    /**
     * This applies the same rule as parseClimb to the descent_ columns: a quantity needs both
     * value and unit, and Descent is null only when all three pairs are incomplete.
     */
    private fun parseDescent(cursor: Cursor): Descent? {
        val speedValue = cursor["descent_airspeed"]?.asInt()
        val speedUnit = cursor["descent_airspeed_unit"]?.asString()
        val fuelValue = cursor["descent_fuel_consumption"]?.asInt()
        val fuelUnit = cursor["descent_fuel_consumption_unit"]?.asString()
        val vspeedValue = cursor["descent_vertical_airspeed"]?.asInt()
        val vspeedUnit = cursor["descent_vertical_airspeed_unit"]?.asString()

        val airspeed = if (speedValue != null && speedUnit != null) Airspeed(speedValue, SpeedUnits.valueOf(speedUnit)) else null
        val fuelConsumption = if (fuelValue != null && fuelUnit != null) FuelConsumption(fuelValue, FuelConsumptionUnit.valueOf(fuelUnit)) else null
        val verticalSpeed = if (vspeedValue != null && vspeedUnit != null) VerticalAirspeed(vspeedValue, VerticalAirspeedUnit.valueOf(vspeedUnit)) else null

        return if (airspeed != null || fuelConsumption != null || verticalSpeed != null) {
            Descent(airspeed, fuelConsumption, verticalSpeed)
        } else null
    }
}
