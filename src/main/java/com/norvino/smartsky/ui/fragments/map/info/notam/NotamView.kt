/*
 * Declares what a presenter can call on this screen: LceView's list states plus a title, a
 * last-update label, a text error and a refresh indicator, each marked to run once instead of
 * being replayed on reattach.
 */
package com.norvino.smartsky.ui.fragments.map.info.notam

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.LceView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface NotamView: LceView<List<ListItem>> {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setTitle(title: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setLastUpdateLabel(title: String, isActual: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorView(error:String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRefreshLoadingVisible(visible: Boolean)

}
