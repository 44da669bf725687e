/*
 * Holds one cartography record: its uuid, an optional name, time slices, and an expiry date that
 * Gson reads from the dateExpiry key.
 */
package com.norvino.smartsky.models.cartography

import com.google.gson.annotations.SerializedName
import com.norvino.smartsky.models.procedures.utility.TimeSlice
import java.util.Date

data class Cartography(
    val uuid: String,
    val name: String? = null,
    val timeSlice:List<TimeSlice> = emptyList(),
    @SerializedName("dateExpiry")
    val expireDate: Date? = null
)
