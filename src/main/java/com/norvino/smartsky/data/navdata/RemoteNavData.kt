/*
 * Holds nav data as Gson reads it, where the JSON field dateExpiry fills accessExpiryDate.
 */
package com.norvino.smartsky.data.navdata

import com.google.gson.annotations.SerializedName
import com.norvino.smartsky.models.procedures.utility.TimeSlice
import java.util.Date

class RemoteNavData(
    val uuid: String,
    val name: String,
    val timeSlice: List<TimeSlice>,
    @SerializedName("dateExpiry")
    val accessExpiryDate: Date? = null
)
