/*
 * Declares the commands the charts plates list view accepts, each with a Moxy state strategy: data
 * with the selected Scheme and the remove-button flag are kept for replay to a reattached view,
 * while scroll and dismiss run once.
 */
package com.norvino.smartsky.ui.dialogs.charts

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.models.airfields.schemes.Scheme
import com.norvino.smartsky.models.listitems.BaseListItem

interface ChartsPlatesListView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRemovePlatesButtonVisible(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setData(data: List<BaseListItem<*>>, selected: Scheme?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToPosition(position: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dismiss()

}
