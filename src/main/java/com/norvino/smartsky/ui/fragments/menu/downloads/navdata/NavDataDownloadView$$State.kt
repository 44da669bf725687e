/*
 * Stands in for the real view on the presenter side. Each view call is wrapped in a ViewCommand
 * and handed to the command queue, whose strategy decides whether to keep it, and is then
 * forwarded to every attached view. If no view is attached, the call stops after queuing, and kept
 * commands are replayed when a view attaches. setData, setTaskStates, setRefreshProgressVisible,
 * setProgressStatus and setContentVisibility keep only their latest call. showProgressDialog, both
 * showToast forms and setProgressVisibility are delivered once. The two notify calls are never
 * stored.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.navdata

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.norvino.smartsky.installManagers.task.TaskState
import com.norvino.smartsky.ui.adapters.items.ListItem

import java.util.concurrent.ConcurrentHashMap

open class `NavDataDownloadView$$State` : MvpViewState<NavDataDownloadView>(), NavDataDownloadView {
    override fun setData(data: List<ListItem>) {
        val command: ViewCommand<NavDataDownloadView> = SetDataCommand(data)
        // Lets the strategy update the queue first. With AddToEndSingleStrategy an older setData
        // command is dropped and this one is appended, so a view attaching later receives only the
        // newest list.
        mViewCommands.beforeApply(command)
        // With no attached view the call ends here. The command stays queued for replay, but
        // afterApply is skipped.
        if (hasNotView()) return

        // Every attached view receives the same call, not just one of them.
        for (view in mViews) {
            view.setData(data)
        }

        // Lets the strategy act after delivery. Nothing changes for this strategy, but
        // one-execution commands are removed from the queue at this step, which is why they are
        // delivered at most once.
        mViewCommands.afterApply(command)
    }

    override fun setTaskStates(taskStates: ConcurrentHashMap<String, TaskState>) {
        // The command stores the map reference it was given, so a replay hands a view the same map
        // object the presenter passed.
        val command: ViewCommand<NavDataDownloadView> = SetTaskStatesCommand(taskStates)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setTaskStates(taskStates)
        }

        mViewCommands.afterApply(command)
    }

    override fun notifyItemChanged(uuid: String) {
        // SkipStrategy leaves the queue untouched, so a row redraw sent while no view is attached
        // is lost.
        val command: ViewCommand<NavDataDownloadView> = NotifyItemChangedCommand(uuid)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.notifyItemChanged(uuid)
        }

        mViewCommands.afterApply(command)
    }

    override fun notifyDataSetChanged() {
        // This call is also never queued, so it reaches only views attached at this moment.
        val command: ViewCommand<NavDataDownloadView> = NotifyDataSetChangedCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.notifyDataSetChanged()
        }

        mViewCommands.afterApply(command)
    }

    override fun showProgressDialog(isVisible: Boolean, state: String?) {
        // Stays queued until it is delivered once. If no view is attached, for example during a
        // delete, the dialog change is applied when the next view attaches and is then removed
        // from the queue.
        val command: ViewCommand<NavDataDownloadView> = ShowProgressDialogCommand(isVisible, state)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.showProgressDialog(isVisible, state)
        }

        mViewCommands.afterApply(command)
    }

    override fun setRefreshProgressVisible(visible: Boolean) {
        // Only the latest visibility is kept, so a re-attached view sees the current spinner
        // state.
        val command: ViewCommand<NavDataDownloadView> = SetRefreshProgressVisibleCommand(visible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setRefreshProgressVisible(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        // A toast queued while detached is shown once on the next attach and not again.
        val command: ViewCommand<NavDataDownloadView> = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(text: String?) {
        // Uses a separate command class for the text overload of showToast, sharing the showToast
        // tag with the resource-id form.
        val command: ViewCommand<NavDataDownloadView> = ShowToast1Command(text)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.showToast(text)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Delivered once, unlike setProgressStatus, which keeps its latest value for every
        // re-attach.
        val command: ViewCommand<NavDataDownloadView> = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressStatus(status: String?) {
        val command: ViewCommand<NavDataDownloadView> = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressStatus(status)
        }

        mViewCommands.afterApply(command)
    }

    override fun setContentVisibility(isVisible: Boolean) {
        // Only the last content visibility is kept for replay.
        val command: ViewCommand<NavDataDownloadView> = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setContentVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command captures the arguments of the call so that the queue can reapply them to a view
     * later through apply. The strategy class passed to ViewCommand matches the one declared on
     * the view method.
     */
    inner class SetDataCommand(val data: List<ListItem>) : ViewCommand<NavDataDownloadView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NavDataDownloadView) {
            mvpView.setData(data)
        }
    }

    inner class SetTaskStatesCommand(val taskStates: ConcurrentHashMap<String, TaskState>) : ViewCommand<NavDataDownloadView>("setTaskStates", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NavDataDownloadView) {
            mvpView.setTaskStates(taskStates)
        }
    }

    inner class NotifyItemChangedCommand(val uuid: String) : ViewCommand<NavDataDownloadView>("notifyItemChanged", SkipStrategy::class.java) {
        override fun apply(mvpView: NavDataDownloadView) {
            mvpView.notifyItemChanged(uuid)
        }
    }

    inner class NotifyDataSetChangedCommand : ViewCommand<NavDataDownloadView>("notifyDataSetChanged", SkipStrategy::class.java) {
        override fun apply(mvpView: NavDataDownloadView) {
            mvpView.notifyDataSetChanged()
        }
    }

    /**
     * Holds both the visibility flag and the state text, so a replayed dialog call restores both
     * together.
     */
    inner class ShowProgressDialogCommand(val isVisible: Boolean, val state: String?) : ViewCommand<NavDataDownloadView>("showProgressDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NavDataDownloadView) {
            mvpView.showProgressDialog(isVisible, state)
        }
    }

    inner class SetRefreshProgressVisibleCommand(val visible: Boolean) : ViewCommand<NavDataDownloadView>("setRefreshProgressVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NavDataDownloadView) {
            mvpView.setRefreshProgressVisible(visible)
        }
    }

    inner class ShowToastCommand(val resId: Int) : ViewCommand<NavDataDownloadView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NavDataDownloadView) {
            mvpView.showToast(resId)
        }
    }

    inner class ShowToast1Command(val text: String?) : ViewCommand<NavDataDownloadView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NavDataDownloadView) {
            mvpView.showToast(text)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<NavDataDownloadView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NavDataDownloadView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetProgressStatusCommand(val status: String?) : ViewCommand<NavDataDownloadView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NavDataDownloadView) {
            mvpView.setProgressStatus(status)
        }
    }

    inner class SetContentVisibilityCommand(val isVisible: Boolean) : ViewCommand<NavDataDownloadView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NavDataDownloadView) {
            mvpView.setContentVisibility(isVisible)
        }
    }
}
