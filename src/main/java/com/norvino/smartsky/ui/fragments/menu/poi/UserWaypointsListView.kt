/*
 * Declares what the presenter can tell the user-waypoints list screen to do. Each method carries a
 * view-state strategy that decides whether its call is kept for a view that attaches later.
 */
package com.norvino.smartsky.ui.fragments.menu.poi

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.dialogs.poi.UserWaypointStoreDelegate

interface UserWaypointsListView : BaseView {
    /**
     * AddToEndSingle keeps only the latest call of this method and replays it to each newly
     * attached view.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setData(points: List<ListItem>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setEmptyViewVisible()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setEmptySearchResultViewVisible()

    /**
     * OneExecution holds the dialog request until a view has run it once, so it is not shown again
     * when the screen is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showUserDefinedPointDialog(point: UserWaypoint?, delegate: UserWaypointStoreDelegate)

    @StateStrategyType(value = SkipStrategy::class)
    fun showImportGpxLauncher()

    @StateStrategyType(value = SkipStrategy::class)
    fun showExportGpxLauncher(name: String)
}
