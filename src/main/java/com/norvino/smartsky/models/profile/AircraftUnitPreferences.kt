/*
 * Holds the units chosen for an aircraft's airspeed, vertical speed, altitude, distance, fuel and
 * fuel consumption.
 */
package com.norvino.smartsky.models.profile

import com.norvino.smartsky.models.profile.airspeed.VerticalAirspeedUnit
import com.norvino.smartsky.models.profile.fuel.FuelConsumptionUnit
import com.norvino.smartsky.models.profile.fuel.FuelUnit
import com.norvino.smartsky.models.units.AltitudeUnits
import com.norvino.smartsky.models.units.LengthUnit
import com.norvino.smartsky.models.units.SpeedUnits

/**
 * A new instance starts with km/h airspeed, ft/min vertical speed, feet altitude, kilometres for
 * distance, kilograms of fuel and kg/h consumption. Callers overwrite fields one at a time.
 */
class AircraftUnitPreferences {
    var airspeed: SpeedUnits = SpeedUnits.KM_H
    var verticalAirspeed: VerticalAirspeedUnit = VerticalAirspeedUnit.FT_MIN
    var verticalDistance: AltitudeUnits = AltitudeUnits.FT
    var distance: LengthUnit = LengthUnit.KM
    var fuel: FuelUnit = FuelUnit.KG
    var fuelConsumption: FuelConsumptionUnit = FuelConsumptionUnit.KG_H
}
