/*
 * Navigation targets opened from the map's foreground: waypoint info, nearby objects around a
 * point, search and settings.
 */
package com.norvino.smartsky.ui.fragments.map

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.userwaypoint.UserWaypoint

interface MapForegroundRouter {

    fun openFeatureInfoFragment(feature: UserWaypoint)

    fun openNearbyObjectsFragment(geopoint: Coordinates)

    fun openSearchFragment()

    fun openSettingsDialog()

}
