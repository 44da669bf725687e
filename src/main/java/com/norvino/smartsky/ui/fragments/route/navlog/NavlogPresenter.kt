/*
 * Presents a flight route as a table of waypoints with totals, plus a column layout the user can
 * change. It listens to route updates from routeManager and flight updates from flightTracker,
 * caches the latest of each, and recomputes totals whenever either changes. A Realm listener
 * forwards changes to the magnetic-course setting. onHeaderColumnClick must run before the
 * callback from onHeaderColumnSelected, because that callback replaces whichever column
 * clickedColumn holds. Taps on waypoints center the map and open a context menu that can change
 * routeManager.flightMode.
 */
package com.norvino.smartsky.ui.fragments.route.navlog

import android.content.Context
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.extensions.replace
import com.norvino.smartsky.models.fpl.FlightMode
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.fpl.RouteElement
import com.norvino.smartsky.models.map.settings.NavigationSettingsProvider
import com.norvino.smartsky.models.navdata.aeronautical.displayable.FeatureInfo
import com.norvino.smartsky.models.navigation.FlightParams
import com.norvino.smartsky.models.settings.NavigationSettings
import com.norvino.smartsky.models.units.LengthUnit
import com.norvino.smartsky.navigation.FlightTracker
import com.norvino.smartsky.navigation.route.RouteManager
import com.norvino.smartsky.ui.adapters.items.CheckableItem
import com.norvino.smartsky.ui.adapters.items.ChoiceItem
import com.norvino.smartsky.ui.custom.ActionItem
import com.norvino.smartsky.ui.fragments.map.MapPresenter
import com.norvino.smartsky.utils.GeoUtils
import io.realm.RealmObjectChangeListener

@InjectViewState
class NavlogPresenter(private val context: Context,
                      private val mapPresenter: MapPresenter,
                      private val routeManager: RouteManager,
                      private val flightTracker: FlightTracker,
                      private val navlogHeaderProvider: NavlogHeaderProvider) : BasePresenter<NavlogView>() {

    /**
     * Kept so onDestroy can detach magneticCourseListener from the same Realm object.
     */
    private var navigationSettings: NavigationSettings? = null
    private var navlogHeaderSettings = navlogHeaderProvider.getHeaderSettings()
    private var route: FplRoute? = null
    private var flightParams: FlightParams? = null

    var clickedColumn: NavlogHeaderProvider.NavlogTitleSettings? = null

    private val magneticCourseListener = RealmObjectChangeListener<NavigationSettings> { obj, changeSet ->
        if (changeSet == null || !changeSet.isFieldChanged("useMagneticCourses")) return@RealmObjectChangeListener
        viewState.setUseMagneticCourses(obj.isUseMagneticCourses)
    }

    override fun onFirstViewAttach() {
        viewState.setNavlogHeaderSettings(navlogHeaderSettings)

        val settings = NavigationSettingsProvider.getNavigationSettings(realm)
        settings.addChangeListener(magneticCourseListener)
        viewState.setUseMagneticCourses(settings.isUseMagneticCourses)
        navigationSettings = settings

        // Each stream caches its value and recomputes totals with the cached value of the other
        // stream, so totals reflect whichever arrived last.
        disposeOnDestroy(routeManager.getRouteObservable()
                .map { r -> r.route }
                .subscribe {
                    route = it
                    viewState.setRoute(it)
                    showTotals(it, flightParams)
                })

        disposeOnDestroy(flightTracker.flightObservable
                .subscribe {
                    flightParams = it
                    viewState.setFlightParams(it)
                    showTotals(route, it)
                })
    }

    private fun showTotals(route: FplRoute?, parameters: FlightParams?) {
        if (route == null) {
            viewState.setTotals("----", "----", "----")
        } else {
            // An active route with flight data uses the tracker's remaining distance divided by
            // 1000, e.g. 12500 gives 12.5 km; otherwise the leg lengths are summed.
            val distance = if (route.isActive && parameters != null)
                parameters.destDistance / 1000.0
            else
                calculateTotalDistance(route)
            val time = calculateEnRouteTime(route, flightParams).toLong()
            // Without an estimated departure the arrival time is computed from 0.
            val startTime = route.estimatedTimeDeparture?.time ?: 0
            val distanceStr = GeoUtils.formatDistance(distance, LengthUnit.KM, context)
            val timeStr = GeoUtils.formatEnRouteTime(time)
            val etdStr = GeoUtils.formatArrivalTime(time, startTime)
            viewState.setTotals(distanceStr, timeStr, etdStr)
        }
    }

    private fun calculateTotalDistance(route: FplRoute): Double {
        var distance = 0.0
        route.legs.forEach {
            distance += it.length
        }
        return distance
    }

    private fun calculateEnRouteTime(route: FplRoute, parameters: FlightParams?): Double {
        var time = 0.0
        // Sums ETE from the active leg, or 0, through the last waypoint index, skipping legs whose
        // ETE is null. For example, 4 waypoints with active leg 2 add the values for indices 2 and
        // 3. With no waypoints, end is -1, the range is empty and the result is 0.
        val start = route.activeLegIndex ?: 0
        val end = (route.wayPoints.size - 1)
        for (i in start..end) {
            val eteCalculated = route.calculateEteTo(parameters, i)
            if (eteCalculated != null) time += eteCalculated
        }
        return time
    }

    fun onHeaderColumnClick(clickedColumn: NavlogHeaderProvider.NavlogTitleSettings) {
        // Offers only columns not already shown, and marks as checked any whose name equals the
        // clicked column's name.
        val choiceList = navlogHeaderProvider.allHeaderSettings
                .filter { !navlogHeaderSettings.contains(it) }
                .map {
                    ChoiceItem(
                            it,
                            it.name == clickedColumn.name,
                            it.nameRes,
                            navlogHeaderProvider.getColumnDescription(it))
                }
        // Stored for the callback from onHeaderColumnSelected, which decides which shown column to
        // replace.
        this.clickedColumn = clickedColumn
        viewState.showHeaderSelectionDialog(R.string.select_column, choiceList)
    }

    fun onHeaderColumnSelected(): (List<CheckableItem>) -> Unit {
        return select@{ checkableItems ->
            val item = checkableItems.firstOrNull()
            // If nothing is selected or the tag is null, the layout and clickedColumn stay
            // unchanged.
            val headerSetting = item?.tag as NavlogHeaderProvider.NavlogTitleSettings? ?: return@select
            // swap the previously clicked column for the selected one
            navlogHeaderSettings = navlogHeaderSettings.replace(headerSetting) { it == clickedColumn }

            // Persists the new layout before clearing clickedColumn and redrawing.
            navlogHeaderProvider.saveHeaderSettings(navlogHeaderSettings)
            clickedColumn = null
            viewState.setNavlogHeaderSettings(navlogHeaderSettings)
            viewState.updateNavlog()
        }
    }

    fun onWayPointClick(index: Int) {
        // An out-of-range index leaves the map where it is, but the menu is still shown, and it is
        // empty.
        val element = routeManager.currentRoute.wayPoints.getOrNull(index)
        if (element != null) {
            mapPresenter.showLocation(element.terminalPoint.coordinates)
        }

        val contextMenuItems = createContextMenuItems(index)
        viewState.showWayPointContextMenu(index, contextMenuItems)
    }

    private fun createContextMenuItems(index: Int): List<ActionItem> {
        val routeElement = routeManager.currentRoute.wayPoints.getOrNull(index)
                ?: return listOf()

        val items = mutableListOf<ActionItem>()

        items.add(ActionItem(R.string.information, R.drawable.ic_info_outline_black_24dp) { onWayPointInfoClick(routeElement) })
        // The first waypoint gets only the Information action; later ones can also start routing
        // at that index or fly direct to their point.
        if (index > 0) {
            items.add(ActionItem(R.string.active_leg, R.drawable.ic_baseline_arrow_right_alt_24px) { routeManager.flightMode = FlightMode.Routing(index) })
            items.add(ActionItem(R.string.direct_to, R.drawable.ic_direct_to_white_24dp) { routeManager.flightMode = FlightMode.DirectTo(routeElement.terminalPoint) })
        }

        return items
    }

    private fun onWayPointInfoClick(routeElement: RouteElement) {
        val terminalPoint = routeElement.terminalPoint
        // Uses the point's feature info when present, otherwise falls back to a plain coordinate
        // selection.
        val pointInfo = terminalPoint.pointInfo as FeatureInfo?
        if (pointInfo != null) mapPresenter.onFeatureSelected(pointInfo)
        else mapPresenter.onGeopointSelected(terminalPoint.coordinates)
    }

    fun onDeleteClick(index: Int) {
        routeManager.removeWayPoint(index)
        // Redraws the table after removal. moveWayPoint below does not trigger a redraw.
        viewState.updateNavlog()
    }

    fun moveWayPoint(from: Int, to: Int) {
        routeManager.moveWayPoint(from, to)
    }

    override fun onDestroy() {
        navigationSettings?.removeChangeListener(magneticCourseListener)
        super.onDestroy()
    }

}
