/*
 * Stands between a presenter and its views. Each method wraps its arguments in a command, queues
 * it, and then forwards the call to every attached view. The strategy of each command decides what
 * stays in the queue, and stored commands are reapplied to views that attach later.
 * Add-to-end-single commands keep only their latest instance, and one-execution commands are
 * dropped once delivered.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem

// Moxy resolves the view state class by this exact name
class `SelectedPerformanceView$$State` : MvpViewState<SelectedPerformanceView>(), SelectedPerformanceView {
    override fun showContent(data: List<ListItem>) {
        val viewCommand: ViewCommand<SelectedPerformanceView> = ShowContentCommand(data)
        // The command is recorded before the no-view check, so a call made while no view is
        // attached is still queued and replayed when a view attaches.
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showContent(data)
        }
        // afterApply runs only after the call has reached the views; under the add-to-end-single
        // strategy it leaves the stored command in place for later replay.
        mViewCommands.afterApply(viewCommand)
    }

    override fun showEmptyView() {
        // ShowEmptyViewCommand is a different command class from ShowContentCommand, so both can
        // stay in the queue; replay follows queue order, so whichever of the two was called last
        // takes effect.
        val viewCommand: ViewCommand<SelectedPerformanceView> = ShowEmptyViewCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showEmptyView()
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showToast(resId: Int) {
        // Toasts use one-execution commands. afterApply removes the command once it is delivered,
        // so a reattached view does not show the toast again. A toast issued while no view is
        // attached stays queued until the next attach.
        val viewCommand: ViewCommand<SelectedPerformanceView> = ShowToastCommand(resId)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showToast(resId)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showToast(message: String) {
        val viewCommand: ViewCommand<SelectedPerformanceView> = ShowToast1Command(message)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showToast(message)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Progress visibility is one-execution, so unlike content visibility it is not restored on
        // reattach; a later view only sees a call that was left pending while no view was
        // attached.
        val viewCommand: ViewCommand<SelectedPerformanceView> = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun setProgressStatus(status: String) {
        val viewCommand: ViewCommand<SelectedPerformanceView> = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setProgressStatus(status)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun setContentVisibility(isVisible: Boolean) {
        // Only the latest content visibility value is replayed, because add-to-end-single drops
        // any earlier command of this class.
        val viewCommand: ViewCommand<SelectedPerformanceView> = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setContentVisibility(isVisible)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the list reference so the same data can be reapplied to a view that attaches after the
     * original call.
     */
    inner class ShowContentCommand internal constructor(val data: List<ListItem>) : ViewCommand<SelectedPerformanceView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectedPerformanceView) {
            mvpView.showContent(data)
        }
    }

    inner class ShowEmptyViewCommand internal constructor() : ViewCommand<SelectedPerformanceView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectedPerformanceView) {
            mvpView.showEmptyView()
        }
    }

    inner class ShowToastCommand internal constructor(val resId: Int) : ViewCommand<SelectedPerformanceView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectedPerformanceView) {
            mvpView.showToast(resId)
        }
    }

    inner class ShowToast1Command internal constructor(val message: String) : ViewCommand<SelectedPerformanceView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectedPerformanceView) {
            mvpView.showToast(message)
        }
    }

    inner class SetProgressVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<SelectedPerformanceView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectedPerformanceView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetProgressStatusCommand internal constructor(val status: String) : ViewCommand<SelectedPerformanceView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectedPerformanceView) {
            mvpView.setProgressStatus(status)
        }
    }

    inner class SetContentVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<SelectedPerformanceView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectedPerformanceView) {
            mvpView.setContentVisibility(isVisible)
        }
    }
}
