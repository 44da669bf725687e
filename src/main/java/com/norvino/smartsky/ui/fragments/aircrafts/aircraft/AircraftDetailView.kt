/*
 * Declares the commands the aircraft detail presenter sends to its screen, each tagged with a Moxy
 * strategy that decides whether the call is kept and replayed when a view attaches again.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.CheckableItem
import com.norvino.smartsky.ui.adapters.items.ListItem

interface AircraftDetailView : BaseView {

    /**
     * AddToEndSingle drops any earlier queued call of the same method, so a reattached view gets
     * only the latest value.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setToolbarSaveButton()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setToolbarNextButton()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setData(data: List<ListItem>)

    /**
     * Skip reaches only views attached at call time and is never replayed, so a dialog asked for
     * while detached is lost.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSingleChoiceDialog(title: Int, data: List<CheckableItem>, listener: (List<CheckableItem>) -> Unit)

    @StateStrategyType(SkipStrategy::class)
    fun showMultiChoiceDialog(title: Int, data: List<CheckableItem>, listener: (List<CheckableItem>) -> Unit)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun scrollToInvalidField(position: Int)

    /**
     * Held until one view runs it, then dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    @StateStrategyType(SkipStrategy::class)
    fun showSaveChangesDialog()
}
