/*
 * Stands between the presenter and its views in the Moxy MVP framework. Each MainSettingsView call
 * is wrapped in a command, registered with the command queue, then forwarded to every attached
 * view. Commands are kept or dropped according to their strategy, and a view that attaches later
 * receives the ones still queued. With no view attached, a call only queues its command.
 */
package com.norvino.smartsky.ui.fragments.map.settings

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem

class `MainSettingsView$$State` : MvpViewState<MainSettingsView>(), MainSettingsView {

    override fun setData(items: List<ListItem>) {
        val command = SetDataCommand(items)
        // Registers the command first, so it stays queued when no view is attached and can be
        // applied on the next attach.
        mViewCommands.beforeApply(command)

        // With no view, returns before afterApply, leaving the command in the queue.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setData(items)
        }

        // For a one-execution command, this removes it from the queue once the views have received
        // it.
        mViewCommands.afterApply(command)
    }

    override fun showToast(messageId: Int) {
        val command = ShowToastCommand(messageId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showToast(messageId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        // Uses a different command class from the Int overload, but the same showToast tag.
        val command = ShowToast1Command(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showToast(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressStatus(status: String) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressStatus(status)
        }

        mViewCommands.afterApply(command)
    }

    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setContentVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution: applied once to the views present, then dropped rather than replayed.
     */
    inner class SetDataCommand(val items: List<ListItem>) : ViewCommand<MainSettingsView>("setData", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainSettingsView) {
            mvpView.setData(items)
        }
    }

    inner class ShowToastCommand(val messageId: Int) : ViewCommand<MainSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainSettingsView) {
            mvpView.showToast(messageId)
        }
    }

    inner class ShowToast1Command(val message: String) : ViewCommand<MainSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainSettingsView) {
            mvpView.showToast(message)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<MainSettingsView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainSettingsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * AddToEndSingle replaces any earlier queued command of this class and stays queued, so a
     * re-attached view gets only the latest status.
     */
    inner class SetProgressStatusCommand(val status: String) : ViewCommand<MainSettingsView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainSettingsView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * Same strategy: only the last content visibility value is kept for replay.
     */
    inner class SetContentVisibilityCommand(val isVisible: Boolean) : ViewCommand<MainSettingsView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainSettingsView) {
            mvpView.setContentVisibility(isVisible)
        }
    }
}
