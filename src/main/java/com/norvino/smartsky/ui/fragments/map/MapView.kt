/*
 * Declares the commands a presenter can send to the map screen, on top of those it inherits from
 * BaseView. Each method carries a Moxy strategy that decides what happens to a call made while no
 * view is attached. Methods without an annotation use the interface default and are delivered
 * once. AddToEndSingle methods keep only their latest call for replay. Skip methods reach only the
 * views attached at that moment.
 */
package com.norvino.smartsky.ui.fragments.map

import android.graphics.PointF
import android.location.Location

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.engine.mapbox.location.TrackVectorMode
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.geojson.geometry.GeoBox
import com.norvino.smartsky.models.map.MapStyle
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.MapDisplayable
import com.norvino.smartsky.models.route.ImmutableRoute
import com.norvino.smartsky.models.route.WayPoint
import com.norvino.smartsky.models.track.Track
import com.norvino.smartsky.models.userwaypoint.UserWaypoint

/**
 * This is the default for every method without its own annotation: the call is queued until a view
 * runs it, then dropped, so a view that reattaches later does not see it again.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface MapView : BaseView {
    /**
     * The angle is kept latest-only, so a recreated view gets the last angle rather than every
     * step in between. A new call replaces the queued one.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCompassRotationAngle(angle: Float)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHsiWidgetVisible(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setWidgetsPanVisible(visible: Boolean)

    fun showTrackPopupDialog(screenLoc: PointF)

    fun showDeleteUserWaypointAlertDialog(point: UserWaypoint, onConfirm: () -> Unit)

    fun setUseMagneticCourses(useMagneticCourses: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCartographyDownloadDialog()

    /**
     * Skip means the call is never queued, so calling it while no view is attached has no effect
     * at all.
     */
    @StateStrategyType(SkipStrategy::class)
    fun hideMapRuler()

    fun setNorthUp(isNorthUp: Boolean)

    fun setMapBearing(bearing: Double)

    fun setMapBearing(bearing: Double, animTime: Int)

    /**
     * Unannotated, so one-time. A position set while detached is applied once when a view attaches
     * and is not replayed after that.
     */
    fun setMapPosition(mapPosition: MapPosition)

    fun setZoomLimits(minZoom: Double)

    fun showLocation(geoBox: GeoBox)

    fun showLocation(coordinates: Coordinates)

    fun updateMapLocation(newLocation: Location)

    fun setLocationMarkerType(markerType: Int)

    /**
     * Latest-only, unlike the marker type above it, so the last tracking mode survives a view
     * being recreated.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLocationTrackingMode(trackingMode: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setTrackVectorMode(trackVectorMode: TrackVectorMode)

    fun setMapStyle(@MapStyle style: Int)

    fun setMapStylePath(stylePath: String)

    /**
     * drawRoute and clearRoute are separate kinds, so each keeps its own latest call. Both can sit
     * in the queue together and replay in the order of their latest calls.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun drawRoute(route: ImmutableRoute)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearRoute()

    /**
     * Waypoint edits are one-time and stay in call order in the queue. Each index refers to the
     * list as left by the edits queued before it.
     */
    fun addWaypoint(waypoint: WayPoint)

    fun addWaypoint(index: Int, waypoint: WayPoint)

    fun setWaypoint(index: Int, waypoint: WayPoint)

    fun removeWaypoint(position: Int)

    fun swapWaypoints(from: Int, to: Int)

    fun setNextWaypointIndex(index: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun displayOnMap(displayable: MapDisplayable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearSelection()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun drawOutline(airspace: List<AirspaceInfo>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearOutline()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun addChartPlateOnMap(path: String, geoBox: GeoBox)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun removeChartPlateFromMap()

    fun setCartPlateOpacity(opacity: Float)

    fun drawTrack(track: Track)

    fun clearTrack()

    fun showOnlineMapAlertBanner()

    fun hideOnlineMapAlertBanner()

    fun showCartographyAlertDialog()

    @StateStrategyType(SkipStrategy::class)
    fun requestLocationPermissions()

    /**
     * The callback travels with the call. Because of Skip, it is never handed to anyone if no view
     * is attached when this is called.
     */
    @StateStrategyType(SkipStrategy::class)
    fun requestLocationSettings(callback: (accepted: Boolean) -> Unit)

    fun setNotamLabelVisible(visible: Boolean)

    /**
     * Skip: scale updates made while there is no view are dropped, not replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun updateMapScale(latitude: Double, zoom: Double)
}
