/*
 * Pairs a whole-number fuel amount with its FuelUnit.
 */
package com.norvino.smartsky.models.profile.fuel

class FuelVolume (
    val value: Int,
    val uom: FuelUnit
)
