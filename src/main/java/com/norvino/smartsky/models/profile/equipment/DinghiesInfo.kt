/*
 * Describes the dinghies carried: how many, their capacity, their colours and whether they are
 * covered.
 */
package com.norvino.smartsky.models.profile.equipment

import com.norvino.smartsky.models.profile.AircraftColor

class DinghiesInfo (
    val count: Int,
    val capacity: Int,
    val colors: List<AircraftColor>,
    val covered: Boolean
)
