/*
 * Defines the maps download screen's view contract. Each method carries a Moxy strategy that
 * decides how a call is kept for a view that attaches later.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.maps

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.installManagers.managers.ObservableTask
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.ui.adapters.items.ListItem
import io.reactivex.Observable

interface MapsDownloadView : BaseView {
    /**
     * AddToEndSingle keeps only the latest call for this method, so a reattached view gets just
     * the newest list.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setData(data: List<ListItem>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setTaskStates(taskStates: Map<String, Observable<ObservableTask.State>>)

    @StateStrategyType(value = SkipStrategy::class)
    fun notifyDataSetChanged()

    /**
     * One-execution calls are replayed at most once, then dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgressDialog(isVisible: Boolean, state: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBuyMapRegionDialog(map: MapBox)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setRefreshProgressVisible(visible: Boolean)
}
