/*
 * Converts a GeoJSON Point into Coordinates, passing latitude first, then longitude.
 */
@file:JvmName("MapTapInterceptorKt")

package com.norvino.smartsky.ui.fragments.map

import com.mapbox.geojson.Point
import com.norvino.smartsky.models.geojson.geometry.Coordinates

internal fun Point.toCoordinates(): Coordinates {
    return Coordinates(latitude(), longitude())
}
