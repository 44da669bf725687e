/*
 * Declares the view calls a presenter makes. Annotations choose, per call, how the view state
 * queues each call for replay to views that attach later.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface PerformanceDetailView : BaseView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setTitle(title: String)
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setData(list: List<ListItem>)
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun scrollToInvalidField(position: Int)
    /**
     * close is one-shot, so a recreated view is not closed again by a replay.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun close()
}
