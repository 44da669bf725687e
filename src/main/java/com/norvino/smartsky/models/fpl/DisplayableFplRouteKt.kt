/*
 * Maps an FplRoute to its list-row model, reducing each waypoint to the designator of its terminal
 * point.
 */
package com.norvino.smartsky.models.fpl

fun FplRoute.toDisplayableFplRoute(): DisplayableFplRoute {
    return DisplayableFplRoute(
        uuid = uuid,
        name = name,
        description = description,
        wayPoints = wayPoints.map { it.terminalPoint.designator },
        isCompany = isCompany
    )
}
