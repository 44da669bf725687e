/*
 * Declares the airports screen's view contract on top of LceView for a List of Airport, and uses
 * @StateStrategyType to choose how each call is kept for replay. AirportsView$$State mirrors these
 * choices in its command classes.
 */
package com.norvino.smartsky.ui.fragments.airports

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.LceView
import com.norvino.smartsky.installManagers.task.TaskState
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.models.user.DownloadableDataAccess

/**
 * The LCE state calls are overridden here to make them one-shot, so a reattached view is not
 * replayed a content, empty, error or loading state it has already handled.
 */
interface AirportsView : LceView<List<Airport>> {

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun showContent(data: List<Airport>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun showEmptyView()

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun showErrorView()

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun showLoading()

    /**
     * Has no annotation, so it falls back to the default strategy; AirportsView$$State keeps it
     * with AddToEndStrategy.
     */
    fun setRefreshProgressVisible(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChart(airport: Airport)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorMsg(errorMsg: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSearchField(searchQuery: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAirportsAccessMap(airportsAccessMap: Map<String,DownloadableDataAccess>)

    /**
     * List notifications use SkipStrategy because positions only make sense against the live
     * adapter of an attached view.
     */
    @StateStrategyType(SkipStrategy::class)
    fun notifyDataSetChange()

    @StateStrategyType(SkipStrategy::class)
    fun notifyItemRemoved(position: Int)

    @StateStrategyType(SkipStrategy::class)
    fun notifyItemChanged(position: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showSideSheetDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSideSheetVisibility(visible: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showSideSheet()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateDownloadProgress(uuid: String)

    /**
     * Skipped, so a view attaching later gets no earlier task states.
     */
    @StateStrategyType(SkipStrategy::class)
    fun setTaskStates(taskStates: Map<String,TaskState>)
}
