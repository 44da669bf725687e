/*
 * Declares the calls a presenter makes on the route list screen, and tags each call with a Moxy
 * state strategy that decides whether the call is replayed to a view that attaches later.
 */
package com.norvino.smartsky.ui.fragments.route.selection.list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface RouteListView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRoutesList(items: List<ListItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmptyListStubVisible()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmptySearchResultStubVisible()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    /**
     * SkipStrategy runs the launcher call only on a view attached at that moment, and never keeps
     * it for replay.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showImportGpxLauncher()
}
