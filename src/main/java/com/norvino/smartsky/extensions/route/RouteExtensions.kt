/*
 * Computes a GeoBox that encloses the terminal point of every waypoint in a route. It returns null
 * for a null route or for fewer than two waypoints.
 */
package com.norvino.smartsky.extensions.route

import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.fpl.RouteElement
import com.norvino.smartsky.models.geojson.geometry.GeoBox

fun FplRoute?.getBoundingBox(): GeoBox? {
    if (this == null)
        return null
    val wayPoints: List<RouteElement>? = this.wayPoints
    if (wayPoints == null || wayPoints.size <= 1)
        return null
    val box = GeoBox()
    for (elt in wayPoints) {
        box.resize(elt.terminalPoint.coordinates)
    }
    return box
}
