/*
 * Passes each MapsDownloadView call to every attached view and records it as a ViewCommand, so
 * Moxy can replay it to views that attach later. Every method follows the same order. It builds
 * the command and passes it to mViewCommands.beforeApply, which stores or replaces it according to
 * its strategy. It returns early when no view is attached; otherwise it calls each view and then
 * afterApply. The inner command classes hold the arguments together with a tag and a strategy
 * class that mirror the interface annotations.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.maps

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.norvino.smartsky.installManagers.managers.ObservableTask
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.ui.adapters.items.ListItem
import io.reactivex.Observable

class `MapsDownloadView$$State` : MvpViewState<MapsDownloadView>(), MapsDownloadView {


    /**
     * beforeApply runs before the view check, so the list is queued even with no view. The early
     * return skips afterApply, which leaves the command waiting for replay on attach.
     */
    override fun setData(data: List<ListItem>) {
        val command = SetDataCommand(data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.setData(data)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle matches on the "setData" tag, so a new command replaces the queued one
     * instead of piling up.
     */
    inner class SetDataCommand(val data: List<ListItem>) : ViewCommand<MapsDownloadView>("setData", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MapsDownloadView) {
            mvpView.setData(data)
        }
    }

    /**
     * The command keeps the same map reference, so a replay hands the same Observable instances to
     * the newly attached view.
     */
    override fun setTaskStates(taskStates: Map<String, Observable<ObservableTask.State>>) {
        val command = SetTaskStatesCommand(taskStates)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.setTaskStates(taskStates)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTaskStatesCommand(val taskStates: Map<String, Observable<ObservableTask.State>>) :
        ViewCommand<MapsDownloadView>("setTaskStates", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MapsDownloadView) {
            mvpView.setTaskStates(taskStates)
        }
    }

    /**
     * SkipStrategy queues nothing, so a call made while no view is attached is lost.
     */
    override fun notifyDataSetChanged() {
        val command = NotifyDataSetChangedCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.notifyDataSetChanged()
        }

        mViewCommands.afterApply(command)
    }

    inner class NotifyDataSetChangedCommand :
        ViewCommand<MapsDownloadView>("notifyDataSetChanged", SkipStrategy::class.java) {

        override fun apply(mvpView: MapsDownloadView) {
            mvpView.notifyDataSetChanged()
        }
    }

    /**
     * state may be null and is passed through unchanged.
     */
    override fun showProgressDialog(isVisible: Boolean, state: String?) {
        val command = ShowProgressDialogCommand(isVisible, state)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showProgressDialog(isVisible, state)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowProgressDialogCommand(val isVisible: Boolean, val state: String?) :
        ViewCommand<MapsDownloadView>("showProgressDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: MapsDownloadView) {
            mvpView.showProgressDialog(isVisible, state)
        }
    }

    /**
     * With no view attached, this request waits in the queue and is shown once on attach.
     */
    override fun showBuyMapRegionDialog(map: MapBox) {
        val command = ShowBuyMapRegionDialogCommand(map)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showBuyMapRegionDialog(map)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBuyMapRegionDialogCommand(val map: MapBox) :
        ViewCommand<MapsDownloadView>("showBuyMapRegionDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: MapsDownloadView) {
            mvpView.showBuyMapRegionDialog(map)
        }
    }

    override fun setRefreshProgressVisible(visible: Boolean) {
        val command = SetRefreshProgressVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.setRefreshProgressVisible(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetRefreshProgressVisibleCommand(val visible: Boolean) :
        ViewCommand<MapsDownloadView>("setRefreshProgressVisible", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MapsDownloadView) {
            mvpView.setRefreshProgressVisible(visible)
        }
    }

    /**
     * BaseView supplies two showToast overloads. Both use the tag "showToast" with OneExecution,
     * so each toast reaches a view at most once.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<MapsDownloadView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: MapsDownloadView) {
            mvpView.showToast(resId)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToast1Command(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showToast(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The suffix 1 only separates this class from ShowToastCommand; the tag stays "showToast".
     */
    inner class ShowToast1Command(val message: String) : ViewCommand<MapsDownloadView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: MapsDownloadView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Unlike setProgressStatus and setContentVisibility below, progress visibility is one-shot, so
     * a view that attaches later does not receive it.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<MapsDownloadView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: MapsDownloadView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressStatus(status: String) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressStatus(status)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest status text is kept. For example, calls with "A" and then "B" while detached
     * replay just "B".
     */
    inner class SetProgressStatusCommand(val status: String) : ViewCommand<MapsDownloadView>("setProgressStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MapsDownloadView) {
            mvpView.setProgressStatus(status)
        }
    }

    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.setContentVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replayed on attach, so a new view restores whether the content is shown.
     */
    inner class SetContentVisibilityCommand(val isVisible: Boolean) : ViewCommand<MapsDownloadView>("setContentVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MapsDownloadView) {
            mvpView.setContentVisibility(isVisible)
        }
    }
}
