package com.norvino.smartsky.models.notam

import java.util.Date

/**
 * Stores only the id and update time. The NOTAM list is not part of this class.
 */
class NotamSummaryRoomEntity(
    val id: String,
    val updateTime: Date
)
