/*
 * A facility's role, its distance text and a nested angle, every field nullable.
 */
package com.norvino.smartsky.models.procedures.utility

class FacilityMakeup(
    val role: String?,
    val facilityDistance: String?,
    val facilityAngle: FacilityAngle?
)
