/*
 * Defines what a presenter can tell the navigation log screen to do: set header column settings,
 * distance/ETE/ETA totals, the route, flight parameters and the magnetic-course flag, request a
 * redraw, and open a column chooser or a waypoint context menu. Each annotation sets whether a
 * call is kept so it can be replayed to a view that attaches later.
 */
package com.norvino.smartsky.ui.fragments.route.navlog

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.navigation.FlightParams
import com.norvino.smartsky.ui.adapters.items.ChoiceItem
import com.norvino.smartsky.ui.custom.ActionItem

interface NavlogView : BaseView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setNavlogHeaderSettings(settings: List<NavlogHeaderProvider.NavlogTitleSettings>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setTotals(distance: String,ete: String, eta: String)

    /**
     * SkipStrategy keeps nothing, so a dialog or menu requested while no view is attached is lost
     * and is not shown when a view attaches again.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showHeaderSelectionDialog(title: Int, columns: List<ChoiceItem>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setRoute(route: FplRoute)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setFlightParams(flightParams: FlightParams)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setUseMagneticCourses(useMagneticCourses: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateNavlog()

    @StateStrategyType(value = SkipStrategy::class)
    fun showWayPointContextMenu(index: Int, items: List<ActionItem>)
}
