package com.norvino.smartsky.models.geojson.geometry

/**
 * The names are the GeoJSON geometry type strings, so `name` can be compared with them directly.
 */
enum class GeometryType {
    Point,
    LineString,
    Polygon
}
