/*
 * Pairs a point with a reference location and computes the distance and bearing between them once,
 * when the object is built.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable

import com.norvino.smartsky.models.SimpleLocation
import com.norvino.smartsky.utils.GeoUtils

class NearbyPointInfo(
    val nearbyFrom: SimpleLocation, val point: PointInfo,
) {
    val distance = GeoUtils.calculateDistance(nearbyFrom.coordinates, point.coordinates)

    val bearing = GeoUtils.calculateBearing(nearbyFrom.coordinates, point.coordinates)
}
