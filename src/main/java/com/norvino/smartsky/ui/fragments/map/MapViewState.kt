/*
 * Implements MapView as a Moxy view state that sits between the presenter and any attached map
 * views. Each method declared in MapView, and each BaseView method it overrides, has a matching
 * inner command class that stores the arguments and replays them through apply. Every call builds
 * its command and lets the shared queue place it by strategy with beforeApply. It then calls every
 * view in mViews directly and finishes with afterApply, which lets one-time commands leave the
 * queue. With no view attached the method returns right after queuing, and a view attaching later
 * receives whatever is still queued.
 */
package com.norvino.smartsky.ui.fragments.map

import android.graphics.PointF
import android.location.Location

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.norvino.smartsky.engine.mapbox.location.TrackVectorMode
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.geojson.geometry.GeoBox
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.MapDisplayable
import com.norvino.smartsky.models.route.ImmutableRoute
import com.norvino.smartsky.models.route.WayPoint
import com.norvino.smartsky.models.track.Track
import com.norvino.smartsky.models.userwaypoint.UserWaypoint

/**
 * mViewCommands and mViews come from MvpViewState. The first is the replay queue, the second holds
 * the currently attached views. Methods here only read mViews and change only the queue. The
 * strategy class given to each command must match the annotation on the MapView method, or replay
 * for a reattached view will differ from what the interface declares.
 */
class `MapView$$State` : MvpViewState<MapView>(), MapView {
    /**
     * The tag and strategy passed to ViewCommand identify this command in the queue. apply is what
     * the queue calls when it replays the command to a view attaching later.
     */
    inner class SetContentVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<MapView>("setContentVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

    /**
     * Declared on BaseView rather than MapView. Its command is one-time.
     */
    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(isVisible)
        // beforeApply runs before the view check, so the command is placed in the queue by its
        // strategy even when no view exists to receive it.
        mViewCommands.beforeApply(command)

        // With no view attached the command waits in the queue. Returning here also skips
        // afterApply, which keeps a one-time command from being removed before any view has run
        // it.
        if (hasNotView()) {
            return
        }

        // Each attached view is called directly, not through apply, so delivery here does not go
        // through the queue.
        for (mView in mViews) {
            mView.setContentVisibility(isVisible)
        }

        // For a one-time command afterApply removes it now that the views have run it. Latest-only
        // commands stay queued for later replay, and Skip commands were never queued.
        mViewCommands.afterApply(command)
    }


    inner class SetProgressStatusCommand(
        val status: String
    ) : ViewCommand<MapView>("setProgressStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * One-time commands do not replace each other. Calling this with "A" and then "B" while
     * detached queues both, and the attaching view receives "A" then "B".
     */
    override fun setProgressStatus(status: String) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setProgressStatus(status)
        }

        mViewCommands.afterApply(command)
    }


    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<MapView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Visibility calls queued while detached all replay in order. Calling true then false leaves
     * the progress hidden once the view has caught up.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * This is the String overload of showToast. It shares the tag "showToast" with
     * ShowToastCommand but is its own class.
     */
    inner class ShowToast1Command(
        val string: String
    ) : ViewCommand<MapView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.showToast(string)
        }
    }

    /**
     * Toasts requested while detached are all queued. Two calls give two toasts when a view
     * attaches, in call order.
     */
    override fun showToast(message: String) {
        val command = ShowToast1Command(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.showToast(message)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * This is the resource-id overload, stored as a plain Int and passed unchanged to the view.
     */
    inner class ShowToastCommand(
        val resId: Int
    ) : ViewCommand<MapView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.showToast(resId)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Under SkipStrategy, beforeApply and afterApply leave the queue untouched, so this command is
     * never stored.
     */
    inner class UpdateMapScaleCommand(
        val latitude: Double,
        val zoom: Double
    ) : ViewCommand<MapView>("updateMapScale", SkipStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.updateMapScale(latitude, zoom)
        }
    }

    override fun updateMapScale(latitude: Double, zoom: Double) {
        val command = UpdateMapScaleCommand(latitude, zoom)
        mViewCommands.beforeApply(command)

        // Returning here drops the update for good. Nothing was queued, so a view attaching later
        // does not learn this latitude and zoom until the next call.
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.updateMapScale(latitude, zoom)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * This method is unannotated in the interface, so it uses the one-time default. Calling true
     * then false while detached makes the attaching view receive both, ending with the label
     * hidden.
     */
    inner class SetNotamLabelVisibleCommand(
        val visible: Boolean
    ) : ViewCommand<MapView>("setNotamLabelVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setNotamLabelVisible(visible)
        }
    }

    override fun setNotamLabelVisible(visible: Boolean) {
        val command = SetNotamLabelVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setNotamLabelVisible(visible)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Holds the caller's callback. With Skip the command is used only during this call and is not
     * kept.
     */
    inner class RequestLocationSettingsCommand(
        val callback: ((accepted: Boolean) -> Unit)
    ) : ViewCommand<MapView>("requestLocationSettings", SkipStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.requestLocationSettings(callback)
        }
    }

    override fun requestLocationSettings(callback: (accepted: Boolean) -> Unit) {
        val command = RequestLocationSettingsCommand(callback)
        mViewCommands.beforeApply(command)

        // With no view, nothing receives the callback, so it is never invoked for this request.
        if (hasNotView()) {
            return
        }

        // Every attached view is given the same callback instance.
        for (mView in mViews) {
            mView.requestLocationSettings(callback)
        }

        mViewCommands.afterApply(command)
    }


    inner class RequestLocationPermissionsCommand :
        ViewCommand<MapView>("requestLocationPermissions", SkipStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.requestLocationPermissions()
        }
    }

    /**
     * A permission request made while detached is lost, and this class does not retry it.
     */
    override fun requestLocationPermissions() {
        val command = RequestLocationPermissionsCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.requestLocationPermissions()
        }

        mViewCommands.afterApply(command)
    }


    inner class ShowCartographyAlertDialogCommand :
        ViewCommand<MapView>(
            "showCartographyAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MapView) {
            mvpView.showCartographyAlertDialog()
        }
    }

    /**
     * A dialog requested while detached appears when a view attaches. It then leaves the queue, so
     * a later reattach does not show it again.
     */
    override fun showCartographyAlertDialog() {
        val command = ShowCartographyAlertDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.showCartographyAlertDialog()
        }

        mViewCommands.afterApply(command)
    }


    inner class HideOnlineMapAlertBannerCommand :
        ViewCommand<MapView>("hideOnlineMapAlertBanner", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.hideOnlineMapAlertBanner()
        }
    }

    /**
     * Show and hide are separate one-time commands. Calling show then hide while detached replays
     * both, in that order, leaving the banner hidden.
     */
    override fun hideOnlineMapAlertBanner() {
        val command = HideOnlineMapAlertBannerCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.hideOnlineMapAlertBanner()
        }

        mViewCommands.afterApply(command)
    }


    inner class ShowOnlineMapAlertBannerCommand :
        ViewCommand<MapView>("showOnlineMapAlertBanner", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.showOnlineMapAlertBanner()
        }
    }

    /**
     * Repeated show calls while detached each queue their own command, so the view receives one
     * call per request.
     */
    override fun showOnlineMapAlertBanner() {
        val command = ShowOnlineMapAlertBannerCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.showOnlineMapAlertBanner()
        }

        mViewCommands.afterApply(command)
    }


    inner class ClearTrackCommand : ViewCommand<MapView>("clearTrack", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.clearTrack()
        }
    }

    /**
     * Clearing is one-time. Calling clearTrack then drawTrack while detached replays the clear
     * first and the draw second.
     */
    override fun clearTrack() {
        val command = ClearTrackCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.clearTrack()
        }

        mViewCommands.afterApply(command)
    }


    inner class DrawTrackCommand(
        val track: Track
    ) : ViewCommand<MapView>("drawTrack", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.drawTrack(track)
        }
    }

    /**
     * Each drawTrack made while detached is queued. Three track updates replay as three draws,
     * since one-time commands do not replace each other.
     */
    override fun drawTrack(track: Track) {
        val command = DrawTrackCommand(track)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.drawTrack(track)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Opacity is one-time while the chart plate itself is latest-only. After a reattach the plate
     * is replayed from the queue, but an opacity change that was already delivered is not.
     */
    inner class SetCartPlateOpacityCommand(
        val opacity: Float
    ) : ViewCommand<MapView>("setCartPlateOpacity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setCartPlateOpacity(opacity)
        }
    }

    override fun setCartPlateOpacity(opacity: Float) {
        val command = SetCartPlateOpacityCommand(opacity)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setCartPlateOpacity(opacity)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Stays queued after delivery. Add and remove are different kinds, so a sequence of add,
     * remove, add leaves the queue holding remove then add, and a new view ends with the plate
     * shown.
     */
    inner class RemoveChartPlateFromMapCommand :
        ViewCommand<MapView>(
            "removeChartPlateFromMap",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MapView) {
            mvpView.removeChartPlateFromMap()
        }
    }

    override fun removeChartPlateFromMap() {
        val command = RemoveChartPlateFromMapCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.removeChartPlateFromMap()
        }

        mViewCommands.afterApply(command)
    }


    inner class AddChartPlateOnMapCommand(
        val path: String, val geoBox: GeoBox
    ) : ViewCommand<MapView>("addChartPlateOnMap", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.addChartPlateOnMap(path, geoBox)
        }
    }

    /**
     * A second add replaces the first in the queue, so only the newest path and GeoBox are
     * replayed to a view that attaches later.
     */
    override fun addChartPlateOnMap(path: String, geoBox: GeoBox) {
        val command = AddChartPlateOnMapCommand(path, geoBox)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.addChartPlateOnMap(path, geoBox)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Latest-only and separate from drawOutline. The same ordering rule as for chart plates
     * applies: only each kind's latest call survives, placed where that call was made.
     */
    inner class ClearOutlineCommand : ViewCommand<MapView>("clearOutline", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.clearOutline()
        }
    }

    override fun clearOutline() {
        val command = ClearOutlineCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.clearOutline()
        }

        mViewCommands.afterApply(command)
    }


    inner class DrawOutlineCommand(
        val airspace: List<AirspaceInfo>
    ) : ViewCommand<MapView>("drawOutline", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.drawOutline(airspace)
        }
    }

    /**
     * The command stores the list reference as passed, so the view receives that same list object
     * on replay.
     */
    override fun drawOutline(airspace: List<AirspaceInfo>) {
        val command = DrawOutlineCommand(airspace)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.drawOutline(airspace)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Latest-only and separate from displayOnMap. A displayOnMap, clearSelection, displayOnMap
     * sequence leaves clear then display queued.
     */
    inner class ClearSelectionCommand : ViewCommand<MapView>(
        "clearSelection",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MapView) {
            mvpView.clearSelection()
        }
    }

    override fun clearSelection() {
        val command = ClearSelectionCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.clearSelection()
        }

        mViewCommands.afterApply(command)
    }


    inner class DisplayOnMapCommand(
        val displayable: MapDisplayable
    ) : ViewCommand<MapView>("displayOnMap", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.displayOnMap(displayable)
        }
    }

    /**
     * Only the latest displayable is kept in the queue, so a view attaching later shows that one
     * alone.
     */
    override fun displayOnMap(displayable: MapDisplayable) {
        val command = DisplayOnMapCommand(displayable)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.displayOnMap(displayable)
        }

        mViewCommands.afterApply(command)
    }


    inner class SetNextWaypointIndexCommand(
        val index: Int
    ) : ViewCommand<MapView>("setNextWaypointIndex", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setNextWaypointIndex(index)
        }
    }

    /**
     * One-time: an index set while detached reaches the next view to attach, after any earlier
     * queued waypoint edits.
     */
    override fun setNextWaypointIndex(index: Int) {
        val command = SetNextWaypointIndexCommand(index)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setNextWaypointIndex(index)
        }

        mViewCommands.afterApply(command)
    }


    inner class SwapWaypointsCommand(
        val from: Int, val to: Int
    ) : ViewCommand<MapView>("swapWaypoints", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.swapWaypoints(from, to)
        }
    }

    /**
     * The swap is queued in call order with the other waypoint edits. Its indices only make sense
     * against the list those earlier edits produced.
     */
    override fun swapWaypoints(from: Int, to: Int) {
        val command = SwapWaypointsCommand(from, to)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.swapWaypoints(from, to)
        }

        mViewCommands.afterApply(command)
    }


    inner class RemoveWaypointCommand(
        val position: Int
    ) : ViewCommand<MapView>("removeWaypoint", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.removeWaypoint(position)
        }
    }

    /**
     * For example, add at 0 and then remove 1, made while detached, replay in that same order, so
     * position 1 refers to the list after the insert.
     */
    override fun removeWaypoint(position: Int) {
        val command = RemoveWaypointCommand(position)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.removeWaypoint(position)
        }

        mViewCommands.afterApply(command)
    }


    inner class SetWaypointCommand(
        val index: Int,
        val waypoint: WayPoint
    ) : ViewCommand<MapView>("setWaypoint", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setWaypoint(index, waypoint)
        }
    }

    override fun setWaypoint(index: Int, waypoint: WayPoint) {
        val command = SetWaypointCommand(index, waypoint)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setWaypoint(index, waypoint)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * This is the index overload of addWaypoint. It uses the same "addWaypoint" tag as
     * AddWaypointCommand but is a separate class.
     */
    inner class AddWaypoint1Command(
        val index: Int,
        val waypoint: WayPoint
    ) : ViewCommand<MapView>("addWaypoint", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.addWaypoint(index, waypoint)
        }
    }

    /**
     * index and waypoint are passed through unchanged. No range check happens here, so validation
     * is left to the view.
     */
    override fun addWaypoint(index: Int, waypoint: WayPoint) {
        val command = AddWaypoint1Command(index, waypoint)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.addWaypoint(index, waypoint)
        }

        mViewCommands.afterApply(command)
    }


    inner class AddWaypointCommand(
        val waypoint: WayPoint
    ) : ViewCommand<MapView>("addWaypoint", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.addWaypoint(waypoint)
        }
    }

    /**
     * The overload without an index queues alongside the indexed one, and both replay in call
     * order.
     */
    override fun addWaypoint(waypoint: WayPoint) {
        val command = AddWaypointCommand(waypoint)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.addWaypoint(waypoint)
        }

        mViewCommands.afterApply(command)
    }


    inner class ClearRouteCommand : ViewCommand<MapView>("clearRoute", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.clearRoute()
        }
    }

    /**
     * Kept after delivery, so a recreated view replays it. Calling drawRoute, clearRoute,
     * drawRoute leaves clear then draw queued, and replay ends with the route drawn.
     */
    override fun clearRoute() {
        val command = ClearRouteCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.clearRoute()
        }

        mViewCommands.afterApply(command)
    }


    inner class DrawRouteCommand(
        val route: ImmutableRoute
    ) : ViewCommand<MapView>("drawRoute", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.drawRoute(route)
        }
    }

    /**
     * Only the latest route is kept, so a view attaching later draws that route and none of the
     * earlier ones.
     */
    override fun drawRoute(route: ImmutableRoute) {
        val command = DrawRouteCommand(route)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.drawRoute(route)
        }

        mViewCommands.afterApply(command)
    }


    inner class SetMapStylePathCommand(
        val stylePath: String
    ) : ViewCommand<MapView>("setMapStylePath", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setMapStylePath(stylePath)
        }
    }

    /**
     * One-time and separate from setMapStyle. Calls to either made while detached replay in call
     * order, so whichever was called last decides the final style.
     */
    override fun setMapStylePath(stylePath: String) {
        val command = SetMapStylePathCommand(stylePath)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setMapStylePath(stylePath)
        }

        mViewCommands.afterApply(command)
    }


    inner class SetMapStyleCommand(
        val style: Int
    ) : ViewCommand<MapView>("setMapStyle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setMapStyle(style)
        }
    }

    override fun setMapStyle(style: Int) {
        val command = SetMapStyleCommand(style)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setMapStyle(style)
        }

        mViewCommands.afterApply(command)
    }


    inner class SetTrackVectorModeCommand(
        val trackVectorMode: TrackVectorMode
    ) : ViewCommand<MapView>("setTrackVectorMode", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setTrackVectorMode(trackVectorMode)
        }
    }

    /**
     * Explicitly one-time in the interface, the same as the default. Once delivered, a reattached
     * view does not get the mode again.
     */
    override fun setTrackVectorMode(trackVectorMode: TrackVectorMode) {
        val command = SetTrackVectorModeCommand(trackVectorMode)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setTrackVectorMode(trackVectorMode)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Latest-only, so the command remains after delivery and a recreated view is given the last
     * tracking mode.
     */
    inner class SetLocationTrackingModeCommand(
        val trackingMode: Int
    ) : ViewCommand<MapView>("setLocationTrackingMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setLocationTrackingMode(trackingMode)
        }
    }

    override fun setLocationTrackingMode(trackingMode: Int) {
        val command = SetLocationTrackingModeCommand(trackingMode)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setLocationTrackingMode(trackingMode)
        }

        mViewCommands.afterApply(command)
    }


    inner class SetLocationMarkerTypeCommand(
        val markerType: Int
    ) : ViewCommand<MapView>("setLocationMarkerType", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setLocationMarkerType(markerType)
        }
    }

    /**
     * One-time, unlike the tracking mode: a marker type that was already delivered is not replayed
     * to a recreated view.
     */
    override fun setLocationMarkerType(markerType: Int) {
        val command = SetLocationMarkerTypeCommand(markerType)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setLocationMarkerType(markerType)
        }

        mViewCommands.afterApply(command)
    }


    inner class UpdateMapLocationCommand(
        val newLocation: Location
    ) : ViewCommand<MapView>("updateMapLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.updateMapLocation(newLocation)
        }
    }

    /**
     * Every fix received while detached is queued. A burst of five locations replays as five
     * updates when a view attaches.
     */
    override fun updateMapLocation(newLocation: Location) {
        val command = UpdateMapLocationCommand(newLocation)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.updateMapLocation(newLocation)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * This is the Coordinates overload of showLocation. It shares the "showLocation" tag with the
     * GeoBox one.
     */
    inner class ShowLocation1Command(
        val coordinates: Coordinates
    ) : ViewCommand<MapView>("showLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.showLocation(coordinates)
        }
    }

    override fun showLocation(coordinates: Coordinates) {
        val command = ShowLocation1Command(coordinates)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.showLocation(coordinates)
        }

        mViewCommands.afterApply(command)
    }


    inner class ShowLocationCommand(
        val geoBox: GeoBox
    ) : ViewCommand<MapView>("showLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.showLocation(geoBox)
        }
    }

    /**
     * Both showLocation overloads queue one-time commands. A point request followed by a box
     * request while detached replays point then box.
     */
    override fun showLocation(geoBox: GeoBox) {
        val command = ShowLocationCommand(geoBox)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.showLocation(geoBox)
        }

        mViewCommands.afterApply(command)
    }


    inner class SetZoomLimitsCommand(
        val minZoom: Double
    ) : ViewCommand<MapView>("setZoomLimits", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setZoomLimits(minZoom)
        }
    }

    /**
     * A new minimum zoom queued while detached is applied once on attach. It is not replayed on a
     * later reattach.
     */
    override fun setZoomLimits(minZoom: Double) {
        val command = SetZoomLimitsCommand(minZoom)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setZoomLimits(minZoom)
        }

        mViewCommands.afterApply(command)
    }


    inner class SetMapPositionCommand(
        val mapPosition: MapPosition
    ) : ViewCommand<MapView>("setMapPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setMapPosition(mapPosition)
        }
    }

    /**
     * Each position call is its own queued command. Several calls while detached replay in
     * sequence, and the last one decides where the view ends up.
     */
    override fun setMapPosition(mapPosition: MapPosition) {
        val command = SetMapPositionCommand(mapPosition)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setMapPosition(mapPosition)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * This is the animated overload. animTime is stored next to the bearing and handed to the view
     * as is.
     */
    inner class SetMapBearing1Command(
        val bearing: Double,
        val animTime: Int
    ) : ViewCommand<MapView>("setMapBearing", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setMapBearing(bearing, animTime)
        }
    }

    override fun setMapBearing(bearing: Double, animTime: Int) {
        val command = SetMapBearing1Command(bearing, animTime)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setMapBearing(bearing, animTime)
        }

        mViewCommands.afterApply(command)
    }


    inner class SetMapBearingCommand(
        val bearing: Double
    ) : ViewCommand<MapView>("setMapBearing", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setMapBearing(bearing)
        }
    }

    /**
     * The unanimated overload queues a separate class under the same "setMapBearing" tag. Mixed
     * calls replay in call order.
     */
    override fun setMapBearing(bearing: Double) {
        val command = SetMapBearingCommand(bearing)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setMapBearing(bearing)
        }

        mViewCommands.afterApply(command)
    }


    inner class SetNorthUpCommand(
        val isNorthUp: Boolean
    ) : ViewCommand<MapView>("setNorthUp", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setNorthUp(isNorthUp)
        }
    }

    /**
     * One-time, so the north-up flag is delivered to the first view to attach and then leaves the
     * queue.
     */
    override fun setNorthUp(isNorthUp: Boolean) {
        val command = SetNorthUpCommand(isNorthUp)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setNorthUp(isNorthUp)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Skip: hiding the ruler while no view exists does nothing and is not remembered.
     */
    inner class HideMapRulerCommand : ViewCommand<MapView>("hideMapRuler", SkipStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.hideMapRuler()
        }
    }

    override fun hideMapRuler() {
        val command = HideMapRulerCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.hideMapRuler()
        }

        mViewCommands.afterApply(command)
    }


    inner class ShowCartographyDownloadDialogCommand :
        ViewCommand<MapView>(
            "showCartographyDownloadDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MapView) {
            mvpView.showCartographyDownloadDialog()
        }
    }

    /**
     * Queued until a view attaches, then shown once and removed from the queue.
     */
    override fun showCartographyDownloadDialog() {
        val command = ShowCartographyDownloadDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.showCartographyDownloadDialog()
        }

        mViewCommands.afterApply(command)
    }


    inner class SetUseMagneticCoursesCommand(
        val useMagneticCourses: Boolean
    ) : ViewCommand<MapView>("setUseMagneticCourses", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setUseMagneticCourses(useMagneticCourses)
        }
    }

    /**
     * Each preference change made while detached is queued and replayed in order, so the last call
     * decides the final setting.
     */
    override fun setUseMagneticCourses(useMagneticCourses: Boolean) {
        val command = SetUseMagneticCoursesCommand(useMagneticCourses)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setUseMagneticCourses(useMagneticCourses)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Holds both the waypoint and the confirm lambda until a view receives them. The lambda runs
     * only if that view invokes it.
     */
    inner class ShowDeleteUserWaypointAlertDialogCommand(
        val point: UserWaypoint,
        val onConfirm: () -> Unit
    ) : ViewCommand<MapView>(
        "showDeleteUserWaypointAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MapView) {
            mvpView.showDeleteUserWaypointAlertDialog(point, onConfirm)
        }
    }

    override fun showDeleteUserWaypointAlertDialog(point: UserWaypoint, onConfirm: () -> Unit) {
        val command = ShowDeleteUserWaypointAlertDialogCommand(point, onConfirm)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.showDeleteUserWaypointAlertDialog(point, onConfirm)
        }

        mViewCommands.afterApply(command)
    }


    inner class ShowTrackPopupDialogCommand(
        val screenLoc: PointF
    ) : ViewCommand<MapView>("showTrackPopupDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.showTrackPopupDialog(screenLoc)
        }
    }

    /**
     * The PointF is stored as passed, so a change made to that object before delivery changes what
     * the view receives.
     */
    override fun showTrackPopupDialog(screenLoc: PointF) {
        val command = ShowTrackPopupDialogCommand(screenLoc)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.showTrackPopupDialog(screenLoc)
        }

        mViewCommands.afterApply(command)
    }


    inner class SetWidgetsPanVisibleCommand(
        val visible: Boolean
    ) : ViewCommand<MapView>("setWidgetsPanVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setWidgetsPanVisible(visible)
        }
    }

    /**
     * Latest-only: calling false then true while detached leaves only the true call in the queue.
     */
    override fun setWidgetsPanVisible(visible: Boolean) {
        val command = SetWidgetsPanVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setWidgetsPanVisible(visible)
        }

        mViewCommands.afterApply(command)
    }


    inner class SetHsiWidgetVisibleCommand(
        val visible: Boolean
    ) : ViewCommand<MapView>("setHsiWidgetVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setHsiWidgetVisible(visible)
        }
    }

    /**
     * This one is also latest-only and stays queued after delivery, so a recreated view restores
     * the HSI widget's last visibility.
     */
    override fun setHsiWidgetVisible(visible: Boolean) {
        val command = SetHsiWidgetVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setHsiWidgetVisible(visible)
        }

        mViewCommands.afterApply(command)
    }


    inner class SetCompassRotationAngleCommand(
        val angle: Float
    ) : ViewCommand<MapView>("setCompassRotationAngle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapView) {
            mvpView.setCompassRotationAngle(angle)
        }
    }

    /**
     * Frequent angle updates do not pile up: each one replaces the previous queued angle, so the
     * queue holds at most one of these.
     */
    override fun setCompassRotationAngle(angle: Float) {
        val command = SetCompassRotationAngleCommand(angle)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setCompassRotationAngle(angle)
        }

        mViewCommands.afterApply(command)
    }
}
