/*
 * Holds polygon geometry GeoJSON and converts optional fill, outline and border styling into named
 * Property entries. Colors are included when non-null and numeric styles when not -1f, the value
 * that marks them unset.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable.drawable

class PolygonDrawable(
    override val geometryGeoJson: String,
    val fillColor : String? = null,
    val fillOpacity : Float = -1f,
    val outlineColor : String? = null,
    val outlineOpacity : Float = -1f,
    val outlineWidth : Float = -1f,
    val borderColor : String? = null,
    val borderWidth : Float = -1f,
) : MapDrawable {

    /**
     * Computed once on first read, always in the order fill, outline, then border; for example
     * only fillColor and a borderWidth of 1.5f give two entries, "fillColor" then "borderWidth"
     * with "1.5".
     */
    override val properties: List<Property> by lazy {
        buildList {
            fillColor?.let {
                add(Property("fillColor", it))
            }

            if (fillOpacity != -1f) {
                add(Property("fillOpacity", fillOpacity.toString()))
            }

            outlineColor?.let {
                add(Property("outlineColor", it))
            }

            if (outlineOpacity != -1f) {
                add(Property("outlineOpacity", outlineOpacity.toString()))
            }

            if (outlineWidth != -1f) {
                add(Property("outlineWidth", outlineWidth.toString()))
            }

            borderColor?.let {
                add(Property("borderColor", it))
            }

            if (borderWidth != -1f) {
                add(Property("borderWidth", borderWidth.toString()))
            }
        }
    }

}
