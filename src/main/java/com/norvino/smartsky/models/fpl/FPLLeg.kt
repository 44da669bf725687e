package com.norvino.smartsky.models.fpl

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.utils.GeoUtils
import java.util.UUID

/**
 * Represent FPL leg
 */
class FPLLeg(val from: Waypoint, val to: Waypoint, val between: List<Coordinates>?) {

    /**
     * Generated per instance, so a reversed leg or two legs with the same endpoints never share an
     * id.
     */
    val id = UUID.randomUUID().toString()

    /**
     * Bearing of leg
     */
    val bearing: Double = GeoUtils.calculateBearing(from.coordinates, to.coordinates)

    /**
     * Length of leg (calculated distance / 1000)
     */
    val length: Double = GeoUtils.calculateDistance(from.coordinates, to.coordinates) / 1000

}

/**
 * Reverse this leg direction
 */
fun FPLLeg.reverse() = FPLLeg(this.to, this.from, between?.reversed())
