/*
 * A contract for enums that expose a string resource id for their display name, as AircraftColor
 * and WakeCategory do.
 */
package com.norvino.smartsky.models.profile

interface DisplayableEnum {
    val displayRes: Int
}
