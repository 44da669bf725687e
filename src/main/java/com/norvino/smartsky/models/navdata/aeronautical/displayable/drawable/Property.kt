package com.norvino.smartsky.models.navdata.aeronautical.displayable.drawable

/**
 * One style key/value pair of a MapDrawable; a null value is not put on the map feature.
 */
data class Property(
    val name: String,
    val value: String?
)
