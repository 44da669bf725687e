/*
 * Declares the route screen's view commands, each tagged with the Moxy strategy that decides how
 * the generated view state queues the command and replays it to a view that attaches later.
 * Commands passed the same tag ("Header" or "Toggle") are grouped by their strategy as one slot.
 */
package com.norvino.smartsky.ui.fragments.route

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.moxy.AddToEndExclusiveStrategy

interface RouteView : BaseView {

    @StateStrategyType(value = AddToEndExclusiveStrategy::class, tag = "Header")
    fun setDepartureDestination(departure: String, destination: String)

    @StateStrategyType(value = AddToEndExclusiveStrategy::class, tag = "Header")
    fun setActiveLeg(from: String, to: String)

    @StateStrategyType(value = AddToEndExclusiveStrategy::class, tag = "Toggle")
    fun expand()

    @StateStrategyType(value = AddToEndExclusiveStrategy::class, tag = "Toggle")
    fun collapse()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showFlightPlanEditor()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showNavlog()

    /**
     * Runs once and is then dropped from the queue, so a recreated view does not show the dialog
     * and its callback again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSaveChangesDialog(route: FplRoute, onSaveChangesResult: (saveChanges: Boolean) -> Unit)

}
