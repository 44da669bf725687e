/*
 * Models an aircraft performance profile with a required cruise segment and optional climb and
 * descent segments, each pairing values with units. The nested Builder holds flat nullable values
 * and unit fields. Units start from a fresh AircraftUnitPreferences and can be replaced by
 * applyAircraftUnits, or copied from an existing profile by init. Set units and values first, then
 * call build. build validates the name and cruise values, returns null if any check fails, and
 * otherwise assembles the segments and stamps updatedAt with now().
 */
package com.norvino.smartsky.models.profile.performance

import com.norvino.smartsky.extensions.date.now
import com.norvino.smartsky.extensions.lengthBetween
import com.norvino.smartsky.models.profile.AircraftUnitPreferences
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.models.profile.airspeed.VerticalAirspeed
import com.norvino.smartsky.models.profile.airspeed.VerticalAirspeedUnit
import com.norvino.smartsky.models.profile.fuel.FuelConsumption
import com.norvino.smartsky.models.profile.fuel.FuelConsumptionUnit
import com.norvino.smartsky.models.units.SpeedUnits
import com.norvino.smartsky.ui.adapters.items.ListItem
import java.util.Date
import java.util.UUID

/**
 * A profile is created with only the cruise segment; climb and descent are attached afterwards as
 * mutable properties.
 */
class PerformanceProfile(val uuid: String,
                         val name: String,
                         val cruise: Cruise,
                         val updatedAt: Date) : ListItem {
    /**
     * The uuid doubles as the list item id.
     */
    override fun getItemId(): Any = uuid

    var isDeleted = false
    /**
     * build sets these to null when no value for that phase was entered.
     */
    var climb: Climb? = null
    var descent: Descent? = null

    class Builder {
        companion object {
            private const val MIN_NAME_LENGTH = 3
            private const val MAX_NAME_LENGTH = 36
        }

        /**
         * A new builder gets a random uuid, and init replaces it with the edited profile's uuid so
         * that profile keeps its identity.
         */
        var uuid = UUID.randomUUID().toString()
        var name: String? = null

        /**
         * The init block assigns every lateinit unit through setDefaultUnits, so reading one after
         * construction does not throw.
         */
        lateinit var climbAirspeedUnit: SpeedUnits
        lateinit var cruiseAirspeedUnit: SpeedUnits
        lateinit var descentAirspeedUnit: SpeedUnits

        lateinit var climbFuelConsumptionUnit: FuelConsumptionUnit
        lateinit var cruiseFuelConsumptionUnit: FuelConsumptionUnit
        lateinit var descentFuelConsumptionUnit: FuelConsumptionUnit

        lateinit var climbVerticalAirspeedUnit: VerticalAirspeedUnit
        lateinit var descentVerticalAirspeedUnit: VerticalAirspeedUnit

        /**
         * Null means not entered: climb and descent may stay null, but build requires both cruise
         * values.
         */
        var climbAirspeedValue: Int? = null
        var cruiseAirspeedValue: Int? = null
        var descentAirspeedValue: Int? = null

        var climbFuelConsumptionValue: Int? = null
        var cruiseFuelConsumptionValue: Int? = null
        var descentFuelConsumptionValue: Int? = null

        var climbVerticalAirspeedValue: Int? = null
        var descentVerticalAirspeedValue: Int? = null

        init {
            // apply default units to fields
            setDefaultUnits()
        }

        private fun setDefaultUnits() {
            val aircraftUnits = AircraftUnitPreferences()
            // climb
            this.climbAirspeedUnit = aircraftUnits.airspeed
            this.climbFuelConsumptionUnit = aircraftUnits.fuelConsumption
            this.climbVerticalAirspeedUnit = aircraftUnits.verticalAirspeed
            // cruise
            this.cruiseAirspeedUnit = aircraftUnits.airspeed
            this.cruiseFuelConsumptionUnit = aircraftUnits.fuelConsumption
            // descent
            this.descentAirspeedUnit = aircraftUnits.airspeed
            this.descentFuelConsumptionUnit = aircraftUnits.fuelConsumption
            this.descentVerticalAirspeedUnit = aircraftUnits.verticalAirspeed
        }

        fun applyAircraftUnits(aircraftUnits: AircraftUnitPreferences) {
            // climb
            this.climbAirspeedUnit = aircraftUnits.airspeed
            this.climbFuelConsumptionUnit = aircraftUnits.fuelConsumption
            this.climbVerticalAirspeedUnit = aircraftUnits.verticalAirspeed
            // cruise
            this.cruiseAirspeedUnit = aircraftUnits.airspeed
            this.cruiseFuelConsumptionUnit = aircraftUnits.fuelConsumption
            // descent
            this.descentAirspeedUnit = aircraftUnits.airspeed
            this.descentFuelConsumptionUnit = aircraftUnits.fuelConsumption
            this.descentVerticalAirspeedUnit = aircraftUnits.verticalAirspeed
        }

        /**
         * Values are copied as they are, so a missing climb or descent clears them to null. Units
         * only overwrite when the profile has one, so a missing phase keeps the current default
         * units.
         */
        fun init(profile: PerformanceProfile?) {
            if (profile == null) {
                return
            }

            this.uuid = profile.uuid
            this.name = profile.name

            this.climbAirspeedValue = profile.climb?.airspeed?.value
            this.climbFuelConsumptionValue = profile.climb?.fuelConsumption?.value
            this.climbVerticalAirspeedValue = profile.climb?.verticalAirspeed?.value

            // Cruise is non-null on a profile, so its values and units are copied without safe
            // calls.
            this.cruiseAirspeedValue = profile.cruise.airspeed.value
            this.cruiseFuelConsumptionValue = profile.cruise.fuelConsumption.value

            this.descentAirspeedValue = profile.descent?.airspeed?.value
            this.descentFuelConsumptionValue = profile.descent?.fuelConsumption?.value
            this.descentVerticalAirspeedValue = profile.descent?.verticalAirspeed?.value

            // climb
            profile.climb?.airspeed?.unit?.let { this.climbAirspeedUnit = it }
            profile.climb?.fuelConsumption?.uom?.let { this.climbFuelConsumptionUnit = it }
            profile.climb?.verticalAirspeed?.uom?.let { this.climbVerticalAirspeedUnit = it }


            // cruise
            this.cruiseAirspeedUnit = profile.cruise.airspeed.unit
            this.cruiseFuelConsumptionUnit = profile.cruise.fuelConsumption.uom

            // descent
            profile.descent?.airspeed?.unit?.let { this.descentAirspeedUnit = it }
            profile.descent?.fuelConsumption?.uom?.let { this.descentFuelConsumptionUnit = it }
            profile.descent?.verticalAirspeed?.uom?.let { this.descentVerticalAirspeedUnit = it }

        }

        /**
         * The checks short-circuit left to right, so the name is checked before the cruise values.
         */
        fun isValid() = isValidName() && isValidAirspeed() && isValidFuel()
        fun isValidName(): Boolean {
            val nameValue = name ?: return false
            // The length bounds are applied before the pattern check.
            if (!nameValue.lengthBetween(MIN_NAME_LENGTH, MAX_NAME_LENGTH)) {
                return false
            }
            // The whole name must match this pattern: 1–4 alphanumerics, an optional hyphen, 0–5
            // alphanumerics, an optional space, an optional hyphen, then 0–2 alphanumerics. For
            // example, "N123-AB" matches. "Cessna 172" is rejected because it has three characters
            // after the space.
            val validName = "[A-Za-z0-9]" + "{1,4}-?" + "[A-Za-z0-9]" + "{0,5} ?-?" + "[A-Za-z0-9]" + "{0,2}"
            val regex = Regex(validName)
            return regex.matches(nameValue)
        }

        /**
         * Only cruise is checked; climb and descent values are optional.
         */
        fun isValidAirspeed() = cruiseAirspeedValue != null
        fun isValidFuel() = cruiseFuelConsumptionValue != null

        fun build(): PerformanceProfile? {
            // This check guarantees that name and both cruise values are non-null before the !!
            // assertions below.
            if (!isValid()) return null
            val result = PerformanceProfile(uuid = uuid,
                    name = name!!,
                    cruise = buildCruise(),
                    updatedAt = now())
            // These are assigned after the constructor because they are not constructor
            // parameters.
            result.climb = buildClimb()
            result.descent = buildDescent()
            return result
        }

        /**
         * Overwrites this builder's name and cruise values. "Default" passes the name pattern, so
         * the result is null only if a cruise argument is null.
         */
        fun buildDefault(airspeed: Int?, fuelConsumption: Int?): PerformanceProfile? {
            this.name = "Default"
            this.cruiseAirspeedValue = airspeed
            this.cruiseFuelConsumptionValue = fuelConsumption
            return build()
        }

        private fun buildClimb(): Climb? {
            val airspeed = climbAirspeedValue?.let { Airspeed(it, climbAirspeedUnit) }
            val fuelConsumption = climbFuelConsumptionValue?.let { FuelConsumption(it, climbFuelConsumptionUnit) }
            val verticalAirspeed = climbVerticalAirspeedValue?.let { VerticalAirspeed(it, climbVerticalAirspeedUnit) }
            // A phase is left out only when all three of its values are null; units alone never
            // create a segment.
            if (airspeed == null && fuelConsumption == null && verticalAirspeed == null) {
                return null
            }
            return Climb(airspeed = airspeed, fuelConsumption = fuelConsumption, verticalAirspeed = verticalAirspeed)
        }

        private fun buildCruise(): Cruise {
            // Relies on build having passed isValid first, which guarantees both cruise values are
            // non-null.
            val airspeed = Airspeed(cruiseAirspeedValue!!, cruiseAirspeedUnit)
            val fuelConsumption = FuelConsumption(cruiseFuelConsumptionValue!!, cruiseFuelConsumptionUnit)
            return Cruise(airspeed, fuelConsumption)
        }

        private fun buildDescent(): Descent? {
            val airspeed = descentAirspeedValue?.let { Airspeed(it, descentAirspeedUnit) }
            val fuelConsumption = descentFuelConsumptionValue?.let { FuelConsumption(it, descentFuelConsumptionUnit) }
            val verticalAirspeed = descentVerticalAirspeedValue?.let { VerticalAirspeed(it, descentVerticalAirspeedUnit) }
            // Follows the same rule as climb: no entered values means no Descent segment.
            if (airspeed == null && fuelConsumption == null && verticalAirspeed == null) {
                return null
            }
            return Descent(airspeed = airspeed, fuelConsumption = fuelConsumption, verticalAirspeed = verticalAirspeed)
        }
    }
}
