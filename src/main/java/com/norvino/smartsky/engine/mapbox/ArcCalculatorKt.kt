/*
 * Converts Coordinates to a Mapbox Point, passing longitude before latitude as fromLngLat expects.
 */
@file:JvmName("ArcCalculatorKt")

package com.norvino.smartsky.engine.mapbox

import com.mapbox.geojson.Point
import com.norvino.smartsky.models.geojson.geometry.Coordinates

fun Coordinates.toMapboxPoint(): Point {
    return Point.fromLngLat(longitude, latitude)
}
