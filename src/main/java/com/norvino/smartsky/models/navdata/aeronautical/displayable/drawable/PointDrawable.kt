/*
 * Builds a point GeoJSON string from coordinates and lists an icon and a label as Property entries
 * only when each is non-null.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable.drawable

import com.norvino.smartsky.models.geojson.geometry.Coordinates

class PointDrawable(
    val coordinates: Coordinates,
    val icon: String?,
    val label: String?
) : MapDrawable {
    override val properties: List<Property> by lazy {
        buildList {
            icon?.let {
                add(Property("icon", it))
            }
            label?.let {
                add(Property("label", it))
            }
        }
    }

    /**
     * GeoJSON puts longitude before latitude, so latitude 48.1 and longitude 11.5 give
     * [11.5,48.1].
     */
    override val geometryGeoJson: String by lazy {
        "{\"type\":\"Point\",\"coordinates\":[${coordinates.longitude},${coordinates.latitude}]}"
    }

}
