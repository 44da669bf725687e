/*
 * Holds three read-only performance values together, with the same shape as Climb.
 */
package com.norvino.smartsky.models.profile.performance

import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.models.profile.airspeed.VerticalAirspeed
import com.norvino.smartsky.models.profile.fuel.FuelConsumption

/**
 * Any of the three may be null, and none has a default, so callers must pass all three.
 */
class Climb(
    val airspeed: Airspeed?,
    val fuelConsumption: FuelConsumption?,
    val verticalAirspeed: VerticalAirspeed?,
)
