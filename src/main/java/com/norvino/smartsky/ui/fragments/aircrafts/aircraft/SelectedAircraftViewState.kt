/*
 * Records each view call as a command object and forwards it to every attached view, so the call
 * can be replayed on views that attach later. Each method first hands its command to
 * mViewCommands.beforeApply. If no view is attached it stops there; otherwise it calls the method
 * on each view in mViews and then calls afterApply. Each inner command class carries the call's
 * arguments and a strategy that sets how long it stays queued: add-to-end-single keeps the latest
 * call per tag, and one-execution drops the command once it has been applied.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem

class `SelectedAircraftView$$State` : MvpViewState<SelectedAircraftView>(), SelectedAircraftView {
    override fun showContent(data: List<ListItem>) {
        val currentState = ShowContentCommand(data)
        // The command is queued before the view check, so a call made while no view is attached is
        // not lost and is replayed when a view attaches.
        mViewCommands.beforeApply(currentState)

        // With no view attached, afterApply is skipped, which leaves even a one-execution command
        // queued until the next view applies it.
        if (hasNotView()) {
            return
        }

        for (view in mViews)
            view.showContent(data)
        // Runs only after every attached view has handled the call; for the one-execution
        // strategy, this is where the command leaves the queue.
        mViewCommands.afterApply(currentState)

    }

    override fun showEmptyView() {
        val currentState = ShowEmptyViewCommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }

        for (view in mViews)
            view.showEmptyView()

        mViewCommands.afterApply(currentState)

    }

    override fun showLoading() {
        val currentState = ShowLoadingCommand()
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }

        for (view in mViews)
            view.showLoading()

        mViewCommands.afterApply(currentState)

    }

    /**
     * Int overload, paired with ShowToastCommand; the String overload below uses
     * ShowToast1Command.
     */
    override fun showToast(i: Int) {
        val currentState = ShowToastCommand(i)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }

        for (view in mViews)
            view.showToast(i)

        mViewCommands.afterApply(currentState)

    }

    override fun showToast(string: String) {
        val currentState = ShowToast1Command(string)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }

        for (view in mViews)
            view.showToast(string)

        mViewCommands.afterApply(currentState)

    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val currentState = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }

        for (view in mViews)
            view.setProgressVisibility(isVisible)

        mViewCommands.afterApply(currentState)

    }

    override fun setProgressStatus(status: String) {
        val currentState = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }

        for (view in mViews)
            view.setProgressStatus(status)

        mViewCommands.afterApply(currentState)

    }

    override fun setContentVisibility(isVisible: Boolean) {
        val currentState = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(currentState)

        if (hasNotView()) {
            return
        }

        for (view in mViews)
            view.setContentVisibility(isVisible)

        mViewCommands.afterApply(currentState)

    }

    /**
     * Add-to-end-single with tag setContentVisibility: a new call replaces the queued older one,
     * so a reattached view sees only the last value.
     */
    inner class SetContentVisibilityCommand
    constructor(
        val isVisible: Boolean) : ViewCommand<SelectedAircraftView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectedAircraftView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

    inner class SetProgressStatusCommand
    constructor(
        val status: String) : ViewCommand<SelectedAircraftView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectedAircraftView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * Unlike the status text, progress visibility is one-execution, so once applied it is not
     * replayed to a view that attaches later.
     */
    inner class SetProgressVisibilityCommand
    constructor(
        val isVisible: Boolean) : ViewCommand<SelectedAircraftView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectedAircraftView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Both toast commands share the tag showToast and are one-execution, so each toast is shown
     * once, either by the views attached at the time or, if there are none, by the next view to
     * attach.
     */
    inner class ShowToast1Command
    constructor(
            val string: String) : ViewCommand<SelectedAircraftView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectedAircraftView) {
            mvpView.showToast(string)
        }
    }

    inner class ShowToastCommand
    constructor(
            val i: Int) : ViewCommand<SelectedAircraftView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectedAircraftView) {
            mvpView.showToast(i)
        }
    }

    inner class ShowLoadingCommand
    constructor() : ViewCommand<SelectedAircraftView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectedAircraftView) {
            mvpView.showLoading()
        }
    }

    inner class ShowEmptyViewCommand
    constructor() : ViewCommand<SelectedAircraftView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectedAircraftView) {
            mvpView.showEmptyView()
        }
    }

    /**
     * Holds the list it was given and passes that same list on every replay.
     */
    inner class ShowContentCommand
    constructor(
            val data: List<ListItem>) : ViewCommand<SelectedAircraftView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectedAircraftView) {
            mvpView.showContent(data)
        }
    }

}
