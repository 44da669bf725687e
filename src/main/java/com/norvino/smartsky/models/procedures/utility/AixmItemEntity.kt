/*
 * An identifier with a list of time slices, which AixmItem reduces to its first slice.
 */
package com.norvino.smartsky.models.procedures.utility

class AixmItemEntity(
    val identifier: String,
    val timeSlice: List<AixmTimeSlice>
)
