/*
 * Declares the view's two list calls. Each is marked add-to-end-single, so only its latest call is
 * kept and replayed to a view that attaches later.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface SelectedPerformanceView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContent(data: List<ListItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyView()
}
