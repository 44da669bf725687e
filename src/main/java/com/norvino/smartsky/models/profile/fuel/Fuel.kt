/*
 * Groups fuel types with start-taxi-takeoff and maximum volumes; all three are optional.
 */
package com.norvino.smartsky.models.profile.fuel

class Fuel(
    val type: List<FuelType>?,
    val startTaxiTakeOff: FuelVolume?,
    val maximum: FuelVolume?
)
