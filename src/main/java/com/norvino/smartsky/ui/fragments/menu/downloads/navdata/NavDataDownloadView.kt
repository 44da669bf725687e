/*
 * Declares the navigation-data screen's view contract on top of the calls inherited from BaseView.
 * Each method's StateStrategyType decides how the view state keeps that call for replay.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.navdata

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.installManagers.task.TaskState
import com.norvino.smartsky.ui.adapters.items.ListItem

import java.util.concurrent.ConcurrentHashMap

interface NavDataDownloadView : BaseView {

    /**
     * Only the latest list is kept, so a re-attached view gets the current rows.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setData(data: List<ListItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTaskStates(taskStates: ConcurrentHashMap<String, TaskState>)

    /**
     * Not kept, so a redraw sent while no view is attached is dropped.
     */
    @StateStrategyType(SkipStrategy::class)
    fun notifyItemChanged(uuid: String)

    @StateStrategyType(SkipStrategy::class)
    fun notifyDataSetChanged()

    /**
     * Delivered at most once, so a dialog change queued while detached is not repeated on later
     * attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgressDialog(isVisible: Boolean, state: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRefreshProgressVisible(visible: Boolean)
}
