/*
 * Location helpers: a linear search for the nearest location in a list using distanceTo, and
 * conversion of a Mapbox Point into Coordinates.
 */
package com.norvino.smartsky.utils

import com.mapbox.geojson.Point
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.Location

/* returns nearest location or null */
fun Location.getNearest(navPoints: List<Location>): Location? {
    val currentLocation = this

    var minDistance: Double = Double.MAX_VALUE
    var nearest: Location? = null
    for (navPoint in navPoints) {
        val currentDistance = currentLocation.distanceTo(navPoint)
        // Strict less-than keeps the first of several equally distant points, and an empty list
        // returns null.
        if (currentDistance < minDistance) {
            minDistance = currentDistance
            nearest = navPoint
        }
    }

    return nearest
}

fun Location.distanceTo(location: Location): Double {
    return coordinates.distance(location.coordinates)
}

fun Point.toCoordinates(): Coordinates =
        Coordinates(latitude(), longitude())
