/*
 * Room row in notam_summary, keyed by the designator-plus-type id and storing the fetch time.
 */
package com.norvino.smartsky.models.notam

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "notam_summary")
class NotamSummaryRoomEntity(
    @PrimaryKey val summaryId: String,
    val updateTime: Date
)
