/*
 * Holds three read-only performance values with the same fields and nullability as Climb.
 */
package com.norvino.smartsky.models.profile.performance

import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.models.profile.airspeed.VerticalAirspeed
import com.norvino.smartsky.models.profile.fuel.FuelConsumption

/**
 * Each value may be null, and no defaults exist, so every argument must be supplied.
 */
class Descent(
    val airspeed: Airspeed?,
    val fuelConsumption: FuelConsumption?,
    val verticalAirspeed: VerticalAirspeed?,
)
