/*
 * Declares the calls a presenter makes on the charts root screen, and each annotation picks the
 * Moxy strategy that decides whether a call is kept and replayed to a view that attaches later.
 */
package com.norvino.smartsky.ui.fragments.charts

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView

interface ChartsRootView :  BaseView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setTitle(title: String)

    @StateStrategyType(value = SkipStrategy::class)
    fun showErrorDialog(error: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPagerFragment()


    @StateStrategyType(value = SkipStrategy::class)
    fun showSideSheetDialog()

    /**
     * Callers that leave out animation get true, and implementations inherit this default because
     * an override may not restate it.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSideSheet(animation: Boolean = true)


    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun closeSideSheet()

}
