/*
 * Converts a Realm Route into the SQLite RouteEntity used by the migration. A missing uuid gets a
 * random UUID, and a missing modified time gets now(). Cruise speed and altitude are truncated to
 * Int. Each waypoint becomes a Waypoint, and a speed/altitude item may be inserted before the list
 * is turned into waypoint elements.
 */
@file:JvmName("SqliteRoutesMigrationManagerKt")

package com.norvino.smartsky.utils

import com.norvino.smartsky.database.sqlite.app.entity.RouteEntity
import com.norvino.smartsky.extensions.date.now
import com.norvino.smartsky.models.fpl.FPLItem
import com.norvino.smartsky.models.fpl.FplItemState
import com.norvino.smartsky.models.fpl.SpeedAltitudeFplItem
import com.norvino.smartsky.models.fpl.Waypoint
import com.norvino.smartsky.models.fpl.toWayPointElements
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.models.route.Route
import com.norvino.smartsky.ui.fragments.route.SpeedAltitudeParser
import com.norvino.smartsky.utils.coordinates.CoordinateFormatter
import java.util.UUID

internal fun Route.toSqliteRoute() : RouteEntity {
    // toInt() truncates toward zero, e.g. a speed of 120.9 becomes 120.
    val airspeed = cruiseSpeed?.let { Airspeed(it.value.toInt(), it.units) }
    val routeAltitude = this.altitude?.let { Altitude(it.value.toInt(), it.units) }
    return RouteEntity(
        uuid ?: UUID.randomUUID().toString(),
        routeName,
        routeDescription,
        routeAltitude,
        airspeed,
        null,
        null,
        wayPoints.map {
            // The waypoint name falls back in order: the linked database point, then the point's
            // own link, then its coordinates formatted for a flight plan.
            Waypoint(
                it.coordinates,
                it.associatedPointInfo?.linkToDb ?: it.link ?: CoordinateFormatter.formatFpl(it.coordinates)
            )
        }.addSpeedAltitudeIfNeeded(airspeed, routeAltitude).toWayPointElements(),
        modified ?: now(),
        isDeleted,
        isCompany
    )
}

private fun List<FPLItem>.addSpeedAltitudeIfNeeded(airspeed: Airspeed?, altitude: Altitude?): List<FPLItem> {
    // With neither value set, the list is returned unchanged and no item is added.
    if (airspeed == null && altitude == null) {
        return this
    }
    // The item's text comes from SpeedAltitudeParser and is marked VALID. For example, waypoints
    // [A, B] become [A, item, B], and an empty list becomes [item].
    val item = SpeedAltitudeFplItem(
        SpeedAltitudeParser.formatSpeedAltitude(airspeed, altitude),
        FplItemState.VALID,
        airspeed,
        altitude
    )
    // The speed/altitude item goes right after the first point, if there is one
    return toMutableList().apply { add(if (isEmpty()) 0 else 1, item) }
}
