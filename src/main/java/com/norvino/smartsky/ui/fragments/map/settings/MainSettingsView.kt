/*
 * Declares the settings screen's view contract, adding a list setter to BaseView.
 */
package com.norvino.smartsky.ui.fragments.map.settings

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface MainSettingsView : BaseView {

    /**
     * One-execution: the list reaches views once; the presenter resends it on attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setData(items: List<ListItem>)
}
