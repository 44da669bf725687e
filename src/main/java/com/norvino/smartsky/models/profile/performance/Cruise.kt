/*
 * Holds a non-null airspeed and fuel consumption, and keeps no vertical airspeed.
 */
package com.norvino.smartsky.models.profile.performance

import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.models.profile.fuel.FuelConsumption

class Cruise(
    val airspeed: Airspeed,
    val fuelConsumption: FuelConsumption,
)
