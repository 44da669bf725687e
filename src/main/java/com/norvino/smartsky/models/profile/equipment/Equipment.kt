/*
 * Groups an aircraft's equipment as enum lists plus free-text fields; every field is nullable, so
 * readers must handle absent values.
 */
package com.norvino.smartsky.models.profile.equipment

class Equipment (
    val navaids: List<AircraftNavaid>?,
    val surveillance: List<Surveillance>?,
    val additionalSurveillance: String?,
    val performBasedNavigation: List<PerformanceBasedNavigation>?,
    val communication: String?,
    val navigation: String?,
    val selectiveCallingRadioSystem: String?,
    val data: String?
)
