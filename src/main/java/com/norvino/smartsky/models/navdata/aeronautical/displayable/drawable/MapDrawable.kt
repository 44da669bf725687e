/*
 * Common contract for drawables: a GeoJSON geometry string plus a list of named Property values.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable.drawable

interface MapDrawable {
    val geometryGeoJson: String
    val properties: List<Property>
}
