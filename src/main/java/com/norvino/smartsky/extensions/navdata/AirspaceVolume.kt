/*
 * Builds display text for an airspace volume as "lower - upper". Each limit shows its altitude
 * with unit text and an optional reference, and falls back to GND or UNL when the limit or its
 * altitude can't be formatted.
 */
package com.norvino.smartsky.extensions.navdata

import android.content.res.Resources
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceVolume
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.navdata.aeronautical.properties.AltitudeLimit
import com.norvino.smartsky.models.units.AltitudeUnits

fun Altitude?.format(resources: Resources): String? {
    if (this == null) { return null }
    if (value == null || value.toString() == null || unit == null) return null
    val unitText = resources.getString(unit.displayRes)
    // Flight levels put the unit text before the number; every other unit puts it after.
    return if (unit == AltitudeUnits.FL) "${unitText}${value}" else "${value}${unitText}"
}

fun AltitudeLimit?.format(default: String, resources: Resources): String {
    if (this == null || altitude == null) { return default }
    val str = altitude.format(resources) ?: return default
    // When a reference is present, it is appended after a single space.
    return reference?.let { "$str ${reference}" } ?: str
}

fun AirspaceVolume?.format(resources: Resources): String {
    // A null volume gives the same text as a volume whose two limits are both missing.
    return if (this == null) {
        "GND - UNL"
    } else "${lowerLimit.format("GND", resources)} - ${upperLimit.format("UNL", resources)}"
}
