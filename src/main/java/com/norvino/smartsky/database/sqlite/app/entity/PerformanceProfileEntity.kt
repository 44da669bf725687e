/*
 * Stores one named performance profile for the aircraft given by aircraftId.
 */
package com.norvino.smartsky.database.sqlite.app.entity

import com.norvino.smartsky.models.profile.performance.Climb
import com.norvino.smartsky.models.profile.performance.Cruise
import com.norvino.smartsky.models.profile.performance.Descent

/**
 * Cruise data is required, while climb and descent may be null.
 */
class PerformanceProfileEntity(
    val uuid: String,
    val aircraftId: String,
    val name: String,
    val cruise: Cruise,
    val climb: Climb?,
    val descent: Descent?,
    val updatedAt: String,
)
