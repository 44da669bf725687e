/*
 * Plain value holding a camera's centre, zoom, bearing and tilt.
 */
package com.norvino.smartsky.engine.mapbox

import com.norvino.smartsky.models.geojson.geometry.Coordinates

data class CameraPosition(
        val target: Coordinates,
        val zoom: Double,
        val bearing: Double,
        val tilt: Double
)
