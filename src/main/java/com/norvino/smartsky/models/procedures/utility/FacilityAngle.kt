/*
 * Two nullable text fields describing a facility angle; nothing here parses or checks them.
 */
package com.norvino.smartsky.models.procedures.utility

class FacilityAngle(
    val alongCourseGuidance: String?,
    val theAngleIndication: String?
)
