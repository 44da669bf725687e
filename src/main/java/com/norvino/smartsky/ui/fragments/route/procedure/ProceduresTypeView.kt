/*
 * Screen contract for procedure types: a list, an empty state or an error. Each call uses
 * SkipStrategy, so it reaches only views attached at that moment and is not replayed later.
 */
package com.norvino.smartsky.ui.fragments.route.procedure

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.ProceduresTypeItem

interface ProceduresTypeView : BaseView {

    @StateStrategyType(SkipStrategy::class)
    fun showProcedures(data: List<ProceduresTypeItem>)
    @StateStrategyType(SkipStrategy::class)
    fun showEmptyView()
    @StateStrategyType(SkipStrategy::class)
    fun showError()

}
