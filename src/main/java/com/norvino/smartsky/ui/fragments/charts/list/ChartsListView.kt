/*
 * Declares the commands a presenter sends to the chart list screen: list data with a position, the
 * two empty-state views, the favourites flag and time-slice index, the time-slice switcher labels
 * and the restored search text. All use SkipStrategy, so a call made while no view is attached is
 * dropped rather than replayed.
 */
package com.norvino.smartsky.ui.fragments.charts.list

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface ChartsListView : BaseView {

    @StateStrategyType(SkipStrategy::class)
    fun setData(list: List<ListItem>, position: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showEmptyFavouritesView()

    @StateStrategyType(SkipStrategy::class)
    fun showEmptySearchView()

    @StateStrategyType(SkipStrategy::class)
    fun setStateTb(isFavouritesSelected: Boolean, stateTimeSliceTb: Int)

    @StateStrategyType(SkipStrategy::class)
    fun setSwitcherTimeSlice(name: List<String> )

    @StateStrategyType(SkipStrategy::class)
    fun initUserSearchInput(userSearchInput: String?)
}
