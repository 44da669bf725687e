/*
 * Builds a RouteEntity from one route row. The serialized elements text goes to the injected
 * WayPointsConverter, and altitude, airspeed, maximum fuel and fuel consumption are assembled from
 * value/unit column pairs. The uuid, elements, modification time and the deleted and company flags
 * go through requireField, while name, description and the four measured quantities may be null.
 * Each build helper returns null unless the value is present and the unit string names a constant
 * of its enum, with runCatching absorbing the exception valueOf throws for an unmatched name.
 */
package com.norvino.smartsky.database.sqlite.app.rowparsers

import android.database.Cursor
import com.norvino.smartsky.data.route.WayPointsConverter
import com.norvino.smartsky.database.sqlite.aeronautical.requireField
import com.norvino.smartsky.database.sqlite.aeronautical.rowparsers.CursorRowParser
import com.norvino.smartsky.database.sqlite.app.AppDbHelper
import com.norvino.smartsky.database.sqlite.app.entity.RouteEntity
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.models.profile.fuel.FuelConsumption
import com.norvino.smartsky.models.profile.fuel.FuelConsumptionUnit
import com.norvino.smartsky.models.profile.fuel.FuelUnit
import com.norvino.smartsky.models.profile.fuel.FuelVolume
import com.norvino.smartsky.models.units.AltitudeUnits
import com.norvino.smartsky.models.units.SpeedUnits

class RouteRowParser(private val wayPointsConverter: WayPointsConverter) : CursorRowParser<RouteEntity> {
    override fun parseRow(cursor: Cursor): RouteEntity {
        val uuid = cursor["uuid"]?.asString().requireField("uuid")
        val name = cursor["name"]?.asString()
        val description = cursor["description"]?.asString()
        val altitude = buildAltitude(cursor)
        val airspeed = buildAirspeed(cursor)
        val maxFuel = buildFuelVolume(cursor)
        val fuelConsumption = buildFuelConsumption(cursor)
        // The required elements text is handed whole to wayPointsConverter.parse, and this parser
        // does no checking of its contents itself.
        val elements = wayPointsConverter.parse(cursor["elements"]?.asString().requireField("elements"))
        // requireField is applied twice: once to the raw modified string, and again to the value
        // TIME_FORMAT.parse returns. This way both an absent column and a null parse result are
        // checked under the name modified.
        val modified = AppDbHelper.TIME_FORMAT.parse(cursor["modified"]?.asString().requireField("modified")).requireField("modified")
        val deleted = cursor["deleted"]?.asBoolean().requireField("deleted")
        val company = cursor["company"]?.asBoolean().requireField("company")
        return RouteEntity(uuid, name, description, altitude, airspeed, maxFuel, fuelConsumption, elements, modified, deleted, company)
    }

    /**
     * Example: altitude_value 3500 with an altitude_unit that matches no AltitudeUnits constant
     * gives null, just like a missing value, so the altitude is dropped rather than kept without a
     * unit.
     */
    private fun buildAltitude(cursor: Cursor): Altitude? {
        val value = cursor["altitude_value"]?.asInt()
        val unit = cursor["altitude_unit"]?.asString()
        val altitudeUnit = unit?.let { runCatching { AltitudeUnits.valueOf(it) }.getOrNull() }
        return if (value != null && altitudeUnit != null) Altitude(value, altitudeUnit) else null
    }

    private fun buildAirspeed(cursor: Cursor): Airspeed? {
        val value = cursor["airspeed_value"]?.asInt()
        val unit = cursor["airspeed_unit"]?.asString()
        val speedUnit = unit?.let { runCatching { SpeedUnits.valueOf(it) }.getOrNull() }
        return if (value != null && speedUnit != null) Airspeed(value, speedUnit) else null
    }

    private fun buildFuelVolume(cursor: Cursor): FuelVolume? {
        val value = cursor["fuel_max_value"]?.asInt()
        val unit = cursor["fuel_max_unit"]?.asString()
        val fuelUnit = unit?.let { runCatching { FuelUnit.valueOf(it) }.getOrNull() }
        return if (value != null && fuelUnit != null) FuelVolume(value, fuelUnit) else null
    }

    private fun buildFuelConsumption(cursor: Cursor): FuelConsumption? {
        val value = cursor["fuel_consumption_value"]?.asInt()
        val unit = cursor["fuel_consumption_unit"]?.asString()
        val fuelUnit = unit?.let { runCatching { FuelConsumptionUnit.valueOf(it) }.getOrNull() }
        return if (value != null && fuelUnit != null) FuelConsumption(value, fuelUnit) else null
    }
}
