package com.norvino.smartsky.engine.mapbox.procedures

import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.tan

/**
 * Spherical (Web) Mercator projection: degrees to metres on the plane and back, on a sphere with
 * the WGS84 equatorial radius. x grows to the east, y to the north; both are 0 at lat 0, lon 0.
 */
object SphericalMercator {

    private const val RADIUS = 6378137.0

    fun lon2x(lon: Double): Double = Math.toRadians(lon) * RADIUS

    fun lat2y(lat: Double): Double = ln(tan(Math.PI / 4 + Math.toRadians(lat) / 2)) * RADIUS

    fun x2lon(x: Double): Double = Math.toDegrees(x / RADIUS)

    fun y2lat(y: Double): Double = Math.toDegrees(2 * atan(exp(y / RADIUS)) - Math.PI / 2)
}
