/*
 * Maps the current row of a database cursor to an AircraftEntity. parseRow reads the single-value
 * columns itself and hands each group of related columns to a private helper: unit preferences,
 * glide, two altitudes, fuel, equipment and rescue equipment. Every helper reads from the same
 * cursor row and returns null when its group is judged absent; parseUnit is the exception, since
 * each of its six units goes through requireField. Enum names read through catching become null,
 * or are dropped from lists, when unknown. Unit names paired with a number are converted with
 * plain valueOf instead.
 */
package com.norvino.smartsky.database.sqlite.app.rowparsers

import android.database.Cursor

import com.norvino.smartsky.database.sqlite.aeronautical.rowparsers.CursorRowParser
import com.norvino.smartsky.database.sqlite.aeronautical.requireField
import com.norvino.smartsky.database.sqlite.app.entity.AircraftEntity
import com.norvino.smartsky.extensions.sqlite.allArgsNotNull
import com.norvino.smartsky.extensions.sqlite.allArgsNull
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.profile.AircraftColor
import com.norvino.smartsky.models.profile.AircraftUnitPreferences
import com.norvino.smartsky.models.profile.Glide
import com.norvino.smartsky.models.profile.SpecialHandling
import com.norvino.smartsky.models.profile.WakeCategory
import com.norvino.smartsky.models.profile.airspeed.VerticalAirspeed
import com.norvino.smartsky.models.profile.airspeed.VerticalAirspeedUnit
import com.norvino.smartsky.models.profile.equipment.AircraftNavaid
import com.norvino.smartsky.models.profile.equipment.DinghiesInfo
import com.norvino.smartsky.models.profile.equipment.Equipment
import com.norvino.smartsky.models.profile.equipment.LifeJacket
import com.norvino.smartsky.models.profile.equipment.PerformanceBasedNavigation
import com.norvino.smartsky.models.profile.equipment.RescueEquipment
import com.norvino.smartsky.models.profile.equipment.RescueKit
import com.norvino.smartsky.models.profile.equipment.RescueRadios
import com.norvino.smartsky.models.profile.equipment.Surveillance
import com.norvino.smartsky.models.profile.fuel.Fuel
import com.norvino.smartsky.models.profile.fuel.FuelConsumptionUnit
import com.norvino.smartsky.models.profile.fuel.FuelType
import com.norvino.smartsky.models.profile.fuel.FuelUnit
import com.norvino.smartsky.models.profile.fuel.FuelVolume
import com.norvino.smartsky.models.units.AltitudeUnits
import com.norvino.smartsky.models.units.LengthUnit
import com.norvino.smartsky.models.units.SpeedUnits

/**
 * [CursorRowParser] that parses a [AircraftEntity] of the current row.
 */
class AircraftRowParser : CursorRowParser<AircraftEntity> {
    /**
     * The required columns (uuid, tail_number, company, modified, deleted) go through requireField
     * with a label, while all other columns may be null and pass null straight into the entity.
     */
    override fun parseRow(cursor: Cursor): AircraftEntity {
        val uuid = cursor["uuid"]?.asString().requireField("uuid")
        val tailNumber = cursor["tail_number"]?.asString().requireField("tailNumber")
        val type = cursor["custom_type"]?.asString()
        // An unknown wake category name is turned into null by catching, so it reads the same as
        // an empty column.
        val wake = cursor["wake_category"]?.asString().catching { WakeCategory.valueOf(it) }
        val code = cursor["code"]?.asString()
        val operator = cursor["operator"]?.asString()
        val registrationSign = cursor["register_sign"]?.asString()
        // Unknown color names are dropped one by one, so a stored list such as [RED, FOO] yields
        // [RED]; a null column stays null rather than becoming an empty list.
        val colors =
            cursor["colors"]?.asList()
                ?.mapNotNull { it.catching { c -> AircraftColor.valueOf(c) } }

        val units = parseUnit(cursor)

        val glide = parseGlide(cursor)
        val defaultCruiseAltitude = parseDefaultCruiseAltitude(cursor)
        val maxCeiling = parseMaxCeiling(cursor)

        val fuel = parseFuel(cursor)

        val equipment = parseEquipment(cursor)
        val specialHandling =
            cursor["special_handling"]?.asString().catching { SpecialHandling.valueOf(it) }
        val rescueEquipment = parseRescueEquipment(cursor)
        val performance = cursor["flight_performance"]?.asString()

        val isCompany = cursor["company"]?.asBoolean().requireField("isCompany")

        // modified is kept as the raw string without parsing.
        val modified = cursor["modified"]?.asString().requireField("updatedAt")
        val deleted = cursor["deleted"]?.asBoolean().requireField("isDeleted")

        return AircraftEntity(
            uuid,
            tailNumber,
            type,
            wake,
            code,
            operator,
            registrationSign,
            colors,
            units,
            glide,
            defaultCruiseAltitude,
            maxCeiling,
            fuel,
            equipment,
            specialHandling,
            rescueEquipment,
            performance,
            isCompany,
            modified,
            deleted
        )
    }

    /**
     * Runs [block] on the non-null value; a null value or any exception yields null.
     */
    private inline fun <T> String?.catching(block: (String) -> T): T? =
        try {
            // The !! turns a null receiver into a NullPointerException, which the catch below
            // converts to null, so null input and an unmatched valueOf name both end up as null.
            block(this!!)
        } catch (e: Exception) {
            null
        }

    /**
     * Unlike the other helpers, this never returns null. Every unit goes through catching and then
     * requireField, so an unknown unit name is handled exactly like a missing one.
     */
    private fun parseUnit(cursor: Cursor): AircraftUnitPreferences {
        val preferences = AircraftUnitPreferences()
        // AircraftUnitPreferences is built empty and then filled one property at a time, so it
        // relies on those properties being mutable.
        preferences.airspeed =
            cursor["airspeed_unit"]?.asString().catching { SpeedUnits.valueOf(it) }
                .requireField("SpeedUnits")
        preferences.verticalAirspeed =
            cursor["vertical_airspeed_unit"]?.asString()
                .catching { VerticalAirspeedUnit.valueOf(it) }
                .requireField("VerticalAirspeedUnit")
        preferences.verticalDistance =
            cursor["vertical_distance_unit"]?.asString()
                .catching { AltitudeUnits.valueOf(it) }
                .requireField("AltitudeUnits")
        preferences.distance =
            cursor["distance_unit"]?.asString()
                .catching { LengthUnit.valueOf(it) }
                .requireField("LengthUnit")
        preferences.fuel =
            cursor["fuel_unit"]?.asString().catching { FuelUnit.valueOf(it) }.requireField("FuelUnit")
        preferences.fuelConsumption =
            cursor["fuel_consumption_unit"]?.asString()
                .catching { FuelConsumptionUnit.valueOf(it) }
                .requireField("FuelConsumptionUnit")
        return preferences
    }

    /**
     * Returns a Glide when either half is present, for example glide_ratio 12 with no glide
     * airspeed gives Glide(null, 12). It returns null only when both are missing.
     */
    private fun parseGlide(cursor: Cursor): Glide? {
        val glideAirspeed = cursor["glide_airspeed"]?.asInt()
        val glideAirspeedUnit = cursor["glide_airspeed_unit"]?.asString()
        // The airspeed needs both the number and its unit. A number without a unit drops the
        // airspeed silently.
        val airspeedOfBestGlide: VerticalAirspeed? =
            if (glideAirspeed != null && glideAirspeedUnit != null) {
                // Plain valueOf is used here, so an unrecognized unit name throws
                // IllegalArgumentException out of parseRow instead of yielding null.
                VerticalAirspeed(glideAirspeed, VerticalAirspeedUnit.valueOf(glideAirspeedUnit))
            } else {
                null
            }

        val glideRatio = cursor["glide_ratio"]?.asInt()

        return if (airspeedOfBestGlide != null || glideRatio != null) {
            Glide(airspeedOfBestGlide, glideRatio)
        } else {
            null
        }
    }

    /**
     * The value and its unit must both be present; 3500 with a null unit gives null. An unknown
     * unit name throws from valueOf.
     */
    private fun parseDefaultCruiseAltitude(cursor: Cursor): Altitude? {
        val value = cursor["default_cruise_altitude"]?.asInt()
        val unit = cursor["default_cruise_altitude_unit"]?.asString()
        return if (value != null && unit != null) {
            Altitude(value, AltitudeUnits.valueOf(unit))
        } else {
            null
        }
    }

    /**
     * Same pairing rule as the cruise altitude, read from the max_ceiling columns.
     */
    private fun parseMaxCeiling(cursor: Cursor): Altitude? {
        val value = cursor["max_ceiling"]?.asInt()
        val unit = cursor["max_ceiling_unit"]?.asString()
        return if (value != null && unit != null) {
            Altitude(value, AltitudeUnits.valueOf(unit))
        } else {
            null
        }
    }

    private fun parseFuel(cursor: Cursor): Fuel? {
        // If every stored type name is unknown, the result is an empty list, which still counts as
        // present in the allArgsNull check below.
        val types =
            cursor["fuel_types"]?.asList()?.mapNotNull { it.catching { ty -> FuelType.valueOf(ty) } }
        val takeOff = cursor["fuel_take_off"]?.asInt()
        val takeOffUnit = cursor["fuel_take_off_unit"]?.asString()
        val maximum = cursor["fuel_maximum"]?.asInt()
        val maximumUnit = cursor["fuel_maximum_unit"]?.asString()

        // Each volume needs both its amount and its unit, and a unit name that FuelUnit does not
        // recognize throws.
        val takeOffVolume =
            if (takeOff != null && takeOffUnit != null) {
                FuelVolume(takeOff, FuelUnit.valueOf(takeOffUnit))
            } else {
                null
            }
        val maximumVolume =
            if (maximum != null && maximumUnit != null) {
                FuelVolume(maximum, FuelUnit.valueOf(maximumUnit))
            } else {
                null
            }

        // A Fuel is built if any one of the three parts is non-null, so a row with only fuel_types
        // set still yields Fuel(types, null, null).
        return if (!allArgsNull(types, takeOffVolume, maximumVolume)) {
            Fuel(types, takeOffVolume, maximumVolume)
        } else {
            null
        }
    }

    /**
     * Reads eight optional columns and builds an Equipment when any of them is present. Absent
     * parts are passed on as null, and all eight are absent gives null.
     */
    private fun parseEquipment(cursor: Cursor): Equipment? {
        val navaids =
            cursor["navaids"]?.asList()
                ?.mapNotNull { it.catching { ty -> AircraftNavaid.valueOf(ty) } }
        val surveillance =
            cursor["surveillance"]?.asList()
                ?.mapNotNull { it.catching { ty -> Surveillance.valueOf(ty) } }
        val additionalSurveillance = cursor["additional_surveillance"]?.asString()
        val performanceBasedNavigation =
            cursor["perform_based_navigation"]?.asList()
                ?.mapNotNull { it.catching { ty -> PerformanceBasedNavigation.valueOf(ty) } }
        // communication, navigation, selective calling and data are kept as raw strings without
        // validation.
        val com = cursor["communication"]?.asString()
        val nav = cursor["navigation"]?.asString()
        val selectiveCallingRadioSystem = cursor["selective_calling_radio_system"]?.asString()
        val data = cursor["data"]?.asString()
        return if (!allArgsNull(
                navaids,
                surveillance,
                additionalSurveillance,
                performanceBasedNavigation,
                com,
                nav,
                selectiveCallingRadioSystem,
                data
            )
        ) {
            Equipment(
                navaids,
                surveillance,
                additionalSurveillance,
                performanceBasedNavigation,
                com,
                nav,
                selectiveCallingRadioSystem,
                data
            )
        } else {
            null
        }
    }

    /**
     * This group works the opposite way from fuel and equipment: every part, including the dinghy
     * group, must be present, or the whole result is null.
     */
    private fun parseRescueEquipment(cursor: Cursor): RescueEquipment? {
        val lifeJackets =
            cursor["life_jackets"]?.asList()
                ?.mapNotNull { it.catching { l -> LifeJacket.valueOf(l) } }
        val radios =
            cursor["radios"]?.asList()
                ?.mapNotNull { it.catching { r -> RescueRadios.valueOf(r) } }
        val kits = cursor["kits"]?.asList()?.mapNotNull { it.catching { k -> RescueKit.valueOf(k) } }
        val remark = cursor["remark"]?.asString()

        val dinghiesCount = cursor["dinghy_count"]?.asInt()
        val dinghiesCapacity = cursor["dinghy_capacity"]?.asInt()
        val dinghiesColors =
            cursor["dinghy_colors"]?.asList()?.mapNotNull { it.catching { c -> AircraftColor.valueOf(c) } }
        val dinghiesCovered = cursor["dinghy_covered"]?.asBoolean()
        // All four dinghy columns are needed. A row with count and capacity but no colors gives no
        // DinghiesInfo, and through the check below it also gives no RescueEquipment.
        val dinghies =
            if (allArgsNotNull(dinghiesCount, dinghiesCapacity, dinghiesColors, dinghiesCovered)) {
                // The !! assertions are needed because the compiler cannot smart-cast through
                // allArgsNotNull. They rely on that helper having confirmed that each argument is
                // non-null.
                DinghiesInfo(dinghiesCount!!, dinghiesCapacity!!, dinghiesColors!!, dinghiesCovered!!)
            } else {
                null
            }

        // remark is required here too, so a row with jackets, radios, kits and dinghies but an
        // empty remark column produces null.
        return if (allArgsNotNull(lifeJackets, radios, kits, dinghies, remark)) {
            RescueEquipment(lifeJackets!!, radios!!, kits!!, dinghies!!, remark!!)
        } else {
            null
        }
    }
}
