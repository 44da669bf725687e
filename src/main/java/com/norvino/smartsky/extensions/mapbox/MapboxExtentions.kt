/*
 * Mapbox helpers for showing or hiding base-map symbol layers, hit-testing taps against a rendered
 * layer, and testing whether a coordinate lies inside a GeoJSON polygon; tap checks project the
 * LatLng to screen pixels and query only when the layer exists in the style.
 */
package com.norvino.smartsky.extensions.mapbox

import android.graphics.PointF
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.norvino.smartsky.models.geojson.geometry.Coordinates

fun LatLng.toCoordinates() = Coordinates(this.latitude, this.longitude)

// Toggles every layer from "point-object" up to and including "reliefline-lbl"
fun MapboxMap.setBaseMapSymbolLayersVisible(visible: Boolean) {
    val layers = this.layers ?: listOf()

    val fromIndex = layers.indexOfFirst { it.id == "point-object" }
    val toIndex = layers.indexOfFirst { it.id == "reliefline-lbl" }

    // Relies on the style's layer order; if either id is missing or the two are in the wrong
    // order, no layer changes.
    if (fromIndex != -1 && toIndex != -1 && toIndex > fromIndex) {

        (fromIndex..toIndex).forEach {
            layers[it].setVisible(visible)
        }
    }
}

fun Layer.setVisible(visible: Boolean) {
    this.setProperties(PropertyFactory.visibility(if (visible) Property.VISIBLE else Property.NONE))
}

fun MapboxMap.toScreenLocation(latLng: LatLng): PointF = projection.toScreenLocation(latLng)
fun MapboxMap.isLayerClick(latLng: LatLng, layerId: String): Boolean {
    val screenLocation = toScreenLocation(latLng)

    if (this.getLayer(layerId) == null)
        return false

    val features = this.queryRenderedFeatures(screenLocation, layerId)
    return features.isNotEmpty()
}

fun MapboxMap.queryRenderedFeatures(latLng: LatLng, layerId: String): List<Feature> {
    val screenLocation = toScreenLocation(latLng)

    if (this.getLayer(layerId) == null)
        return emptyList()

    return this.queryRenderedFeatures(screenLocation, layerId)
}

// Ray casting test against the outer ring of the polygon
fun Polygon.isPointInside(coordinates: Coordinates): Boolean {
    // Holes in later rings are ignored, and a null ring list counts as outside.
    val polygonCoordinates: List<Point> = coordinates()?.first() ?: return false
    var isInside = false

    // j starts at the last vertex, so the first edge closes the ring.
    var j = polygonCoordinates.size - 1
    for (i in polygonCoordinates.indices) {
        // Flips on each edge that spans the point's latitude and crosses it east of the point; the
        // span check also keeps the divisor nonzero. For a square spanning 0..10 on both axes and
        // the point (5,5), only the edge at longitude 10 counts, so the point is inside.
        if ((polygonCoordinates[i].latitude() > coordinates.latitude) != (polygonCoordinates[j].latitude() > coordinates.latitude) &&
                coordinates.longitude < (polygonCoordinates[j].longitude() - polygonCoordinates[i].longitude()) * (coordinates.latitude - polygonCoordinates[i].latitude())  / (polygonCoordinates[j].latitude() - polygonCoordinates[i].latitude()) + polygonCoordinates[i].longitude()) {
            isInside = !isInside
        }
        j = i
    }
    return isInside
}
