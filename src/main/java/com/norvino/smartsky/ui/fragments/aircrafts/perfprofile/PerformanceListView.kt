/*
 * Declares what the performance list screen can be told beyond the base view calls: show a list of
 * items, or show the empty state.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface PerformanceListView : BaseView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showContent(data: List<ListItem>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showEmptyView()
}
