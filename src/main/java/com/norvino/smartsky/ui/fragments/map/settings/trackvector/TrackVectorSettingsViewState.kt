/*
 * Stands between the presenter and its attached views. Each call builds a command object, lets the
 * command queue record it by its strategy, forwards the call to every attached view, and then
 * tells the queue it was applied. setData, setProgressStatus and setContentVisibility replace
 * earlier commands of their kind and are replayed to views that attach later. Both showToast
 * commands and setProgressVisibility are dropped once applied.
 */
package com.norvino.smartsky.ui.fragments.map.settings.trackvector

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem

class `TrackVectorSettingsView$$State` : MvpViewState<TrackVectorSettingsView>(), TrackVectorSettingsView {
    override fun setData(items: List<ListItem>) {
        val command = SetDataCommand(items)
        // Recording happens before the view check, so a call made while no view is attached is
        // still queued and applied when a view attaches.
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setData(items)
        }

        // afterApply runs only when at least one view got the call; for one-execution commands,
        // this is where the queue drops them.
        mViewCommands.afterApply(command)
    }

    /**
     * The queue calls apply to replay the stored list onto a view that attaches later.
     */
    inner class SetDataCommand constructor(val items: List<ListItem>) :
        ViewCommand<TrackVectorSettingsView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TrackVectorSettingsView) {
            mvpView.setData(items)
        }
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

    /**
     * Under OneExecutionStateStrategy, a toast queued with no view attached is shown once to the
     * next view and then forgotten.
     */
    inner class ShowToastCommand constructor(val messageId: Int) :
        ViewCommand<TrackVectorSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TrackVectorSettingsView) {
            mvpView.showToast(messageId)
        }
    }

    override fun showToast(message: String) {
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

    /**
     * The 1 in the name tells this command apart from the Int overload's command; both carry the
     * command name showToast.
     */
    inner class ShowToast1Command constructor(val message: String) :
        ViewCommand<TrackVectorSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TrackVectorSettingsView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Progress visibility is one-execution, so a view that attaches later does not get the last
     * shown or hidden state replayed.
     */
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

    inner class SetProgressVisibilityCommand constructor(val isVisible: Boolean) :
        ViewCommand<TrackVectorSettingsView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TrackVectorSettingsView) {
            mvpView.setProgressVisibility(isVisible)
        }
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

    /**
     * Unlike progress visibility, the latest status text is kept and replayed to views that attach
     * later.
     */
    inner class SetProgressStatusCommand constructor(val status: String) :
        ViewCommand<TrackVectorSettingsView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TrackVectorSettingsView) {
            mvpView.setProgressStatus(status)
        }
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

    inner class SetContentVisibilityCommand constructor(val isVisible: Boolean) :
        ViewCommand<TrackVectorSettingsView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TrackVectorSettingsView) {
            mvpView.setContentVisibility(isVisible)
        }
    }
}
