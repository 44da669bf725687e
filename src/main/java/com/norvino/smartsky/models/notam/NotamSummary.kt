/*
 * Groups the notams cached for one designator with the time they were fetched. Room fills notams
 * with the NotamRoomEntity rows whose summaryId equals this id.
 */
package com.norvino.smartsky.models.notam

import androidx.room.ColumnInfo
import androidx.room.Relation
import com.norvino.smartsky.extensions.date.now
import java.util.Date
import java.util.concurrent.TimeUnit

class NotamSummary(
    @ColumnInfo(name = "summaryId") val id: String,
    val updateTime: Date,
    @Relation(parentColumn = "summaryId", entityColumn = "summaryId", entity = NotamRoomEntity::class)
    val notams: List<Notam>
) {
    /**
     * Builds the id by concatenating the designator and the type name, e.g. "UUEE" with ARP gives
     * "UUEEARP".
     */
    constructor(
        designator: String,
        designatorType: NotamDesignatorType,
        updateTime: Date,
        notams: List<Notam>
    ) : this(designator + designatorType.name, updateTime, notams)

    val isActual: Boolean
        get() {
            // toHours truncates, so 2 h 59 min gives 2 and counts as actual, while 3 h 0 min gives
            // 3 and does not.
            return TimeUnit.MILLISECONDS.toHours(now().time - updateTime.time) < 3
        }
}
