/*
 * Pairs a whole-number consumption rate with its FuelConsumptionUnit.
 */
package com.norvino.smartsky.models.profile.fuel

class FuelConsumption (
    val value: Int,
    val uom: FuelConsumptionUnit
)
