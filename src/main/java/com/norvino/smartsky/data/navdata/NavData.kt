/*
 * Pairs each remote time slice of a nav data set with its downloaded copy. It derives access,
 * presence, expiry and update status from these pairs.
 */
package com.norvino.smartsky.data.navdata

import com.norvino.smartsky.models.TimeSliceState
import com.norvino.smartsky.models.procedures.utility.TimeSlice
import java.util.Date

class NavData(
    val uuid: String,
    val name: String,
    val timeSlices: List<TimeSlice>,
    val downloadedTimeSlices: List<TimeSlice>,
    val accessExpiryDate: Date? = null
) : Downloadable {

    /**
     * Built once, on first read. Each remote slice is paired with the first downloaded slice whose
     * uuid matches ignoring case, or with null if there is none.
     */
    val timeSliceStates: List<TimeSliceState> by lazy {
        timeSlices.map { remoteTimeSlice ->
            val downloadedTimeSlice:TimeSlice? =
                downloadedTimeSlices.firstOrNull {
                    it.uuid.equals(remoteTimeSlice.uuid, ignoreCase = true)
                }
            return@map TimeSliceState(
                remote = remoteTimeSlice,
                local = downloadedTimeSlice
            )
        }
    }

    override fun isAvailable(): Boolean {
        // A null expiry date counts as no access.
        return accessExpiryDate?.after(Date()) ?: false
    }

    override fun isExist(): Boolean {
        return downloadedTimeSlices.isNotEmpty()
    }

    override fun isExpired(): Boolean {
        // Expired means a slice that is no longer after now has updates; hasUpdates below checks
        // only the slices still ahead.
        return isExist() && timeSliceStates
            .any { !it.remote.isAfterNow && it.hasUpdates() }
    }

    override val hasUpdates: Boolean
        get() {
            return isExist() && timeSliceStates
                .any { it.remote.isAfterNow && it.hasUpdates() }
        }
}
