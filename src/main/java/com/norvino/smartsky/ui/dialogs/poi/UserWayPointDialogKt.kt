/*
 * Maps each waypoint type to its string resource and returns that localized label uppercased, for
 * the type popup rows and the dialog's type field.
 */
@file:JvmName("UserWayPointDialogKt")

package com.norvino.smartsky.ui.dialogs.poi

import android.content.res.Resources

import com.norvino.smartsky.R
import com.norvino.smartsky.models.userwaypoint.UserWaypoint

private fun UserWaypoint.Type.getDisplay() = when (this) {
    UserWaypoint.Type.WAYPOINT -> R.string.waypoint
    UserWaypoint.Type.HELIPORT -> R.string.heliport
    UserWaypoint.Type.AIRPORT -> R.string.airport
}

internal fun Resources.getNameFor(type: UserWaypoint.Type) = getString(type.getDisplay()).uppercase()
