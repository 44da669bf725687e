/*
 * Maps a stored user waypoint to its displayable info, copying identity fields and rebuilding
 * coordinates from latitude and longitude.
 */
package com.norvino.smartsky.extensions

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.displayable.UserWaypointInfo
import com.norvino.smartsky.models.userwaypoint.UserWaypoint

val UserWaypoint.info get() = UserWaypointInfo(
    uuid,
    name,
    description,
    type,
    Coordinates(coordinates.latitude, coordinates.longitude)
)
