/*
 * Declares the loading, empty and content states of a view; with the add-to-end-single strategy,
 * only the latest call of each method is kept to replay on a view that attaches later.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface SelectedAircraftView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoading()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyView()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContent(data: List<ListItem>)

}
