/*
 * Derives the id string a Waypoint uses. Bare coordinates map to their flight-plan text form.
 * Airport, designated point, navaid and user waypoint info reuse their own uuid. Any other point
 * info, procedure points included, gets a fresh random UUID on every call.
 */
@file:JvmName("WaypointKt")

package com.norvino.smartsky.models.fpl

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirportHeliportInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.DesignatedPointInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.NavaidInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.ProcedurePointInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.UserWaypointInfo
import com.norvino.smartsky.utils.coordinates.CoordinateFormatter
import java.util.UUID

fun bindPointInfoId(pointInfo: PointInfo?, coordinates: Coordinates) = when (pointInfo) {
    // Equal coordinates therefore always give equal ids, with no randomness involved.
    null -> CoordinateFormatter.formatFpl(coordinates)
    is AirportHeliportInfo -> pointInfo.uuid
    is DesignatedPointInfo -> pointInfo.uuid
    is NavaidInfo -> pointInfo.uuid
    is UserWaypointInfo -> pointInfo.uuid
    is ProcedurePointInfo -> UUID.randomUUID().toString()
    else -> UUID.randomUUID().toString()
}
