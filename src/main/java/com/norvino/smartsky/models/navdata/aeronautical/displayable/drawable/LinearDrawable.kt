/*
 * Carries line geometry GeoJSON for map drawing and turns the styling it was given into named
 * Property entries, skipping any style left unset.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable.drawable

class LinearDrawable(
    override val geometryGeoJson: String,
    val lineColor : String? = null,
    val lineWidth : Float = -1f,
    val lineOpacity : Float = -1f,
): MapDrawable {
    /**
     * Computed once on first read; a width of 2.5f adds "2.5", while the default -1f adds nothing.
     */
    override val properties: List<Property> by lazy {
        buildList {
            lineColor?.let {
                add(Property("lineColor", it))
            }
            if (lineWidth != -1f) {
                add(Property("lineWidth", lineWidth.toString()))
            }
            if (lineOpacity != -1f) {
                add(Property("lineOpacity", lineOpacity.toString()))
            }
        }
    }
}
