/*
 * Formats an airspeed as its value followed directly by its unit's string resource, or returns
 * null when there is no airspeed.
 */
package com.norvino.smartsky.extensions

import android.content.res.Resources
import com.norvino.smartsky.models.profile.airspeed.Airspeed

fun Airspeed?.format(resources: Resources): String? {
    return if (this == null) null else "$value${resources.getString(unit.displayRes)}"
}
