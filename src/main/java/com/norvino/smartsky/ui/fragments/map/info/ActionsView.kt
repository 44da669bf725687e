/*
 * MVP view contract for screens that receive a list of action items to lay out.
 */
package com.norvino.smartsky.ui.fragments.map.info

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.custom.ActionItem

interface ActionsView : BaseView {
    /**
     * Only the latest call is kept in view state and replayed when a view attaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupActionsBar(actions: List<ActionItem>)
}
