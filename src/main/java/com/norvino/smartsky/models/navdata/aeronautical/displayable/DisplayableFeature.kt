/*
 * Adds an icon name and a human-readable name to anything that can be drawn on the map.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable

interface DisplayableFeature : MapDisplayable {
    val iconPath: String
    val displayName: String
}
