/*
 * Actions the map screen can ask of its presenter: editing and deleting user waypoints, handling
 * feature, layer, track and geopoint selections, showing locations or bounding boxes, building
 * routes from waypoints, managing a georeferenced chart plate overlay, drawing tracks and airspace
 * outlines, and searching.
 */
package com.norvino.smartsky.ui.fragments.map

import android.graphics.PointF
import com.norvino.smartsky.models.airfields.schemes.GeoreferencedSchemesCollection
import com.norvino.smartsky.models.fpl.Waypoint
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.geojson.geometry.GeoBox
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.FeatureInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.MapDisplayable
import com.norvino.smartsky.models.track.Track
import com.norvino.smartsky.models.userwaypoint.UserWaypoint

interface MapPresenter {

    fun onUserWaypointEdit(point: UserWaypoint)

    fun deleteUserWaypoint(point: UserWaypoint)

    fun onFeatureSelected(feature: FeatureInfo)

    /**
     * Called with the ids of user waypoint features that were clicked on their layer.
     */
    fun onUserWaypointsLayerClick(featuresIds: List<String>)

    fun onGeopointSelected(coordinates: Coordinates)

    fun clearSelection()

    /**
     * Takes a screen position in pixels, not a geographic coordinate.
     */
    fun onTrackClick(screenLoc: PointF)

    fun onLocationGranted()

    fun showLocation(coordinates: Coordinates)

    fun showLocation(geoBox: GeoBox)

    fun onSearchButtonClick()

    fun displayOnMap(displayable: MapDisplayable)

    fun addPointToRoute(waypoint: Waypoint)

    fun buildRouteDirectTo(waypoint: Waypoint)

    fun onChartPlateLayerClick()

    fun onCreateUserWaypoint(coordinates: Coordinates)

    fun addChartPlateOnMap(georeferencedSchemes: GeoreferencedSchemesCollection)

    fun removeChartPlateFromMap()

    /**
     * Opacity is a Float for the chart plate overlay added by addChartPlateOnMap.
     */
    fun setChartPlateOpacity(opacity: Float)

    /**
     * Read and written by implementations as a Double.
     */
    var cameraBearing: Double

    fun drawTrack(track: Track)

    fun displayOutline(airspace: List<AirspaceInfo>)

    fun clearOutline()

}
