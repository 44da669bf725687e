/*
 * Describes an aircraft type by manufacturer, model and symbol, linked through the aircraftId
 * string.
 */
package com.norvino.smartsky.database.sqlite.app.entity

import com.norvino.smartsky.models.profile.Category
import com.norvino.smartsky.models.profile.Engine
import com.norvino.smartsky.models.profile.WakeCategory

/**
 * Only category, engine and wakeCategory are var, so they can be set after construction.
 */
class AircraftTypeEntity(
    val uuid: String, // UUID
    val aircraftId: String,
    val manufacturer: String,
    val model: String,
    val symbol: String,

    var category: Category?,
    var engine: Engine?,
    var wakeCategory: WakeCategory? // Wake Turbulence Category
)
