/*
 * Records every call on the list view as a command and forwards it to whichever views are
 * attached, so a view that attaches later can be brought up to date. Each override creates its
 * command, lets the command queue apply that command's strategy, and stops if no view is attached.
 * Otherwise it calls each view and then tells the queue the command has run. Toasts and progress
 * visibility run once, while progress status, content visibility and the three list states are
 * kept, one per command class, for replay.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem

class `AircraftListView$$State` : MvpViewState<AircraftListView>(), AircraftListView {
    override fun showToast(messageRes: Int) {
        val command = ShowToastCommand(messageRes)
        // beforeApply comes first so the command enters the queue under its strategy even when no
        // view is attached; the early return then leaves it waiting for the next view.
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        // mViews can hold more than one view, and each one receives the same call.
        for (view in mViews) {
            view.showToast(messageRes)
        }
        // afterApply runs only after real delivery; with OneExecutionStateStrategy this drops the
        // toast from the queue so it is not shown again on reattach.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the resource id so the toast can still be delivered to a view that attaches before it
     * has been shown.
     */
    inner class ShowToastCommand(val messageRes: Int) :
            ViewCommand<AircraftListView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AircraftListView) {
            mvpView.showToast(messageRes)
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
     * Shares the tag "showToast" with ShowToastCommand but carries a text message instead of a
     * resource id.
     */
    inner class ShowToast1Command(val message: String) :
            ViewCommand<AircraftListView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AircraftListView) {
            mvpView.showToast(message)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<AircraftListView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AircraftListView) {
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
     * AddToEndSingleStrategy replaces any earlier queued status command, so a returning view sees
     * only the latest status text.
     */
    inner class SetProgressStatusCommand(val status: String) :
            ViewCommand<AircraftListView>("setProgressStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AircraftListView) {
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

    inner class SetContentVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<AircraftListView>("setContentVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AircraftListView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

    override fun showContent(data: List<ListItem>) {
        val command = ShowContentCommand(data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showContent(data)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the given list reference for replay; nothing here copies it.
     */
    inner class ShowContentCommand(val data: List<ListItem>) :
            ViewCommand<AircraftListView>("showContent", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AircraftListView) {
            mvpView.showContent(data)
        }
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showEmptyView()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Because the queue replaces commands per class, ShowContentCommand, ShowEmptyViewCommand and
     * ShowLoadingCommand can all sit in the queue together. They replay in the order they were
     * last called, leaving the last one's panel visible.
     */
    inner class ShowEmptyViewCommand : ViewCommand<AircraftListView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AircraftListView) {
            mvpView.showEmptyView()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showLoading()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<AircraftListView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AircraftListView) {
            mvpView.showLoading()
        }
    }

}
