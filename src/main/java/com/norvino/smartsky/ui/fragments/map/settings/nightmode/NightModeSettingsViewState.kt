/*
 * Sits between NightModePresenter and its views. Each view call is wrapped in a command object,
 * recorded in Moxy's command queue, then forwarded to every attached view. Each override follows
 * one order: build the command, call beforeApply, return if no view is attached, call each view,
 * then call afterApply. Because the early return skips afterApply, the queued command is still
 * there to be applied when a view attaches.
 */
package com.norvino.smartsky.ui.fragments.map.settings.nightmode

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem

class `NightModeSettingsView$$State` : MvpViewState<NightModeSettingsView>(), NightModeSettingsView {
    /**
     * Under AddToEndSingleStrategy, a new list displaces any earlier queued one and stays queued
     * after it is applied, so a recreated fragment gets the current checked row back.
     */
    inner class SetDataCommand(val items: List<ListItem>) : ViewCommand<NightModeSettingsView>("setData", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: NightModeSettingsView) {
            mvpView.setData(items)
        }
    }

    /**
     * Text toast. OneExecutionStateStrategy removes it in afterApply, so it reaches a view once
     * and is not replayed later.
     */
    inner class ShowToast1Command(val string: String) : ViewCommand<NightModeSettingsView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NightModeSettingsView) {
            mvpView.showToast(string)
        }
    }

    /**
     * Same "showToast" tag as the text toast, but a different class with an Int argument.
     */
    inner class ShowToastCommand(val i: Int) : ViewCommand<NightModeSettingsView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NightModeSettingsView) {
            mvpView.showToast(i)
        }
    }

    /**
     * Progress visibility also runs once, unlike progress status and content visibility, which
     * keep their latest value for replay.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<NightModeSettingsView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NightModeSettingsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetProgressStatusCommand(val status: String) : ViewCommand<NightModeSettingsView>("setProgressStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: NightModeSettingsView) {
            mvpView.setProgressStatus(status)
        }
    }

    inner class SetContentVisibilityCommand(val isVisible: Boolean) : ViewCommand<NightModeSettingsView>("setContentVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: NightModeSettingsView) {
            mvpView.setContentVisibility(isVisible)
        }
    }


    override fun setData(items: List<ListItem>) {
        val command = SetDataCommand(items)
        // beforeApply runs before the view check so that the list is queued even while no view is
        // attached.
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        // Every attached view gets the same list.
        for (view in mViews) {
            view.setData(items)
        }

        // For this strategy afterApply leaves the command in place, so the list survives for the
        // next attach.
        mViewCommands.afterApply(command)
    }

    override fun showToast(i: Int) {
        val command = ShowToastCommand(i)
        mViewCommands.beforeApply(command)

        // With no view, the toast stays queued and is shown once a view attaches.
        if (hasNotView())
            return

        for (view in mViews) {
            view.showToast(i)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(string: String) {
        val command = ShowToast1Command(string)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.showToast(string)
        }

        // Runs only after a view received the toast, and removes it from the queue.
        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        // Removal here keeps a finished progress state from being shown again on reattach.
        mViewCommands.afterApply(command)
    }

    override fun setProgressStatus(status: String) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.setProgressStatus(status)
        }

        // The newest status text stays queued, so a reattached view shows it again.
        mViewCommands.afterApply(command)
    }

    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.setContentVisibility(isVisible)
        }

        // Content visibility is likewise kept, and only its latest value is replayed.
        mViewCommands.afterApply(command)
    }

}
