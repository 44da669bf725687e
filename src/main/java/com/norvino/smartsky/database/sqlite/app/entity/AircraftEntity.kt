/*
 * Holds one aircraft profile as plain immutable data with no behavior of its own, so changing any
 * value means building a new instance. Only uuid, tailNumber, unit, isCompany, updatedAt and
 * isDeleted are required, and every other field may be null.
 */
package com.norvino.smartsky.database.sqlite.app.entity

import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.profile.AircraftColor
import com.norvino.smartsky.models.profile.AircraftUnitPreferences
import com.norvino.smartsky.models.profile.Glide
import com.norvino.smartsky.models.profile.SpecialHandling
import com.norvino.smartsky.models.profile.WakeCategory
import com.norvino.smartsky.models.profile.equipment.Equipment
import com.norvino.smartsky.models.profile.equipment.RescueEquipment
import com.norvino.smartsky.models.profile.fuel.Fuel

/**
 * updatedAt is a String here, unlike the Date used by RouteEntity. isDeleted is a flag stored
 * beside the data, so a record marked deleted still carries all its fields.
 */
class AircraftEntity(
    val uuid: String,
    val tailNumber: String,
    val customType: String?,
    val wakeCategory: WakeCategory?,
    val code: String?,
    val operator: String?,
    val registerSign: String?,
    val color: List<AircraftColor>?,
    val unit: AircraftUnitPreferences,
    val glide: Glide?,
    val defaultCruiseAltitude: Altitude?,
    val maxCeiling: Altitude?,
    val fuel: Fuel?,
    val equipment: Equipment?,
    val specialHandling: SpecialHandling?,
    val rescueEquipment: RescueEquipment?,
    val flightPerformance: String?,
    val isCompany: Boolean,
    val updatedAt: String,
    val isDeleted: Boolean,
)
