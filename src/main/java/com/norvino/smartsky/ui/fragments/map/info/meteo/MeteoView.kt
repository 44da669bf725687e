/*
 * Declares the contract for the Meteo screen's view on top of LceView for a list of ListItem,
 * adding title, last-update label and refresh-indicator calls.
 */
package com.norvino.smartsky.ui.fragments.map.info.meteo

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.LceView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface MeteoView : LceView<List<ListItem>> {
    /**
     * Under the one-execution strategy, each call reaches attached views once and is not replayed
     * when a view attaches later.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setTitle(title: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setLastUpdateLabel(title: String?, isActual: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRefreshLoadingVisible(visible: Boolean)
}
