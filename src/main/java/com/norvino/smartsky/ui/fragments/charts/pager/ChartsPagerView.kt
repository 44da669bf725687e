/*
 * Declares the commands a presenter can send to the charts pager screen: its scheme list, path,
 * current page, show-on-map button, warning and a pager refresh. Each uses AddToEndSingleStrategy,
 * so only the latest call of each kind is kept and replayed to a view that attaches later.
 */
package com.norvino.smartsky.ui.fragments.charts.pager

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.models.airfields.schemes.Scheme

interface ChartsPagerView : BaseView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setData(list: List<Scheme>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setPath(path: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setCurrentPage(position: Int)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setupShowOnMapButton(enabled: Boolean, clickListener: (() -> Unit)?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setWarningVisible(visible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun notifyPagerDataSetChanged()
}
