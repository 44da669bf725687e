/*
 * Extends the feature and location contracts for map points, so implementers supply coordinates,
 * icon path and route display name.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable

import com.norvino.smartsky.models.navdata.aeronautical.Location
import com.norvino.smartsky.models.navdata.aeronautical.displayable.drawable.MapDrawable
import com.norvino.smartsky.models.navdata.aeronautical.displayable.drawable.PointDrawable

interface PointInfo: FeatureInfo, Location {
    /**
     * Default getter builds a new point marker from those three values on every access.
     */
    override val mapDrawable: MapDrawable
        get() = PointDrawable(coordinates, iconPath, routeDisplayName)
    val routeDisplayName: String

    val linkToDb: String
}
