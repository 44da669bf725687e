/*
 * Pairs remote and local time slices. Updates are pending if there is no local slice, or its
 * sequence number is lower (local 3 vs remote 5 gives true).
 */
package com.norvino.smartsky.models

import com.norvino.smartsky.models.procedures.utility.TimeSlice

data class TimeSliceState(val remote: TimeSlice, val local: TimeSlice?) {
    fun hasUpdates(): Boolean {
        return local == null || local.sequenceNumber.toInt() < remote.sequenceNumber.toInt()
    }
}
