package com.norvino.smartsky.ui.fragments.route

import android.content.Context
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.extensions.route.getBoundingBox
import com.norvino.smartsky.models.fpl.FlightMode
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.navigation.route.RouteChangeEvent
import com.norvino.smartsky.navigation.route.RouteManager
import com.norvino.smartsky.ui.fragments.map.MapPresenter
import com.norvino.smartsky.ui.fragments.map.MapRouter

/**
 * Presenter of the route panel: the header (departure and destination, or the active leg), the
 * expand/collapse state, the editor and navlog tabs, and closing the route, with the save-changes
 * question when the open route was edited.
 */
@InjectViewState
class RoutePresenter(
    private val context: Context,
    private val mapRouter: MapRouter,
    private val mapPresenter: MapPresenter,
    private val routeManager: RouteManager
) : BasePresenter<RouteView>() {

    private var isExpanded = true

    /**
     * Set by every route change after the route was opened, except a change of flight mode.
     */
    private var hasChanges = false

    override fun onFirstViewAttach() {
        viewState.expand()
        viewState.showFlightPlanEditor()

        routeManager.getRouteObservable()
            .subscribe({ event -> onRouteChanged(event) }, {})
            .disposeOnDestroy()
    }

    private fun onRouteChanged(event: RouteChangeEvent) {
        when (event.type) {
            RouteChangeEvent.Type.NEW -> {
                hasChanges = false
                // The map is fitted to a newly opened route; a route of fewer than two points has
                // no box.
                event.route.getBoundingBox()?.let { mapPresenter.showLocation(it) }
            }
            RouteChangeEvent.Type.FLIGHT_MODE -> Unit
            else -> hasChanges = true
        }
        showHeader(event.route)
    }

    private fun showHeader(route: FplRoute) {
        when (val mode = route.flightMode) {
            is FlightMode.Routing -> {
                val leg = route.activeLeg
                if (leg != null) {
                    viewState.setActiveLeg(leg.from.displayName, leg.to.displayName)
                } else {
                    showDepartureDestination(route)
                }
            }
            is FlightMode.DirectTo ->
                viewState.setActiveLeg(context.getString(R.string.direct_to), mode.wayPoint.displayName)
            FlightMode.None -> showDepartureDestination(route)
        }
    }

    private fun showDepartureDestination(route: FplRoute) {
        val wayPoints = route.wayPoints
        val departure = wayPoints.firstOrNull()?.terminalPoint?.displayName ?: NO_POINT
        val destination = if (wayPoints.size > 1) wayPoints.last().terminalPoint.displayName else NO_POINT
        viewState.setDepartureDestination(departure, destination)
    }

    fun onHeaderClick() {
        isExpanded = !isExpanded
        if (isExpanded) viewState.expand() else viewState.collapse()
    }

    fun onTabSelected(position: Int) {
        when (position) {
            EDITOR_TAB -> viewState.showFlightPlanEditor()
            NAVLOG_TAB -> viewState.showNavlog()
        }
    }

    fun onCloseButtonClick() {
        close { mapRouter.closeRouteView() }
    }

    fun onSaveClick() {
        val route = routeManager.currentRoute
        if (route.isEmpty) return
        viewState.showSaveChangesDialog(route) { saveChanges ->
            if (saveChanges) {
                routeManager.saveChanges()
                hasChanges = false
            }
        }
    }

    fun onReverseClick() {
        routeManager.reverse()
    }

    fun clear() {
        routeManager.clear()
    }

    /**
     * Closes the open route and then runs the callback. An edited, non-empty route first asks
     * whether to save it; the route closes whatever the answer.
     */
    fun close(callback: () -> Unit) {
        val route = routeManager.currentRoute
        if (hasChanges && !route.isEmpty) {
            viewState.showSaveChangesDialog(route) { saveChanges ->
                if (saveChanges) routeManager.saveChanges()
                closeRoute(callback)
            }
        } else {
            closeRoute(callback)
        }
    }

    private fun closeRoute(callback: () -> Unit) {
        routeManager.closeRoute()
        hasChanges = false
        callback()
    }

    companion object {
        const val EDITOR_TAB = 0
        const val NAVLOG_TAB = 1

        private const val NO_POINT = "----"
    }
}
