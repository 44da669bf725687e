/*
 * Pairs a whole-number vertical speed with its VerticalAirspeedUnit.
 */
package com.norvino.smartsky.models.profile.airspeed

class VerticalAirspeed (
    val value: Int,
    val uom: VerticalAirspeedUnit
)
