/*
 * Stands between a presenter and its attached PerformanceListView instances by turning each view
 * call into a command object. Every method first hands its command to the command queue through
 * beforeApply. It then returns early if no view is attached, which leaves the command queued so it
 * can be replayed later. Otherwise it calls the same method on every attached view and ends with
 * afterApply. Each inner command class holds the call's arguments and a strategy that decides
 * whether a view attached later still gets the command.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem

open class `PerformanceListView$$State` : MvpViewState<PerformanceListView>(), PerformanceListView {
    /**
     * Under AddToEndSingleStrategy a newer content command replaces the queued one, so a view that
     * attaches later gets only the latest list and not every earlier one.
     */
    override fun showContent(data: List<ListItem>) {
        val command =
            ShowContentCommand(
                data
            )
        mViewCommands.beforeApply(command)
        // The early return also skips afterApply; the command was already stored by beforeApply,
        // and that stored copy is how a view that attaches later still receives it.
        if (hasNotView()) return
        for (view in mViews) {
            view.showContent(data)
        }
        mViewCommands.afterApply(command)
    }

    override fun showEmptyView() {
        val command =
            ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showEmptyView()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The two showToast overloads build different command classes under the same "showToast" tag:
     * one carries a string resource id and the other a ready text.
     */
    override fun showToast(messageId: Int) {
        val command =
            ShowToastCommand(
                messageId
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showToast(messageId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command =
            ShowToast1Command(
                message
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showToast(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Progress visibility uses OneExecutionStateStrategy, so once it has been delivered to a view
     * it is dropped and is not replayed to a view attached after that, unlike content visibility.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command =
            SetProgressVisibilityCommand(
                isVisible
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressStatus(status: String) {
        val command =
            SetProgressStatusCommand(
                status
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressStatus(status)
        }
        mViewCommands.afterApply(command)
    }

    override fun setContentVisibility(isVisible: Boolean) {
        val command =
            SetContentVisibilityCommand(
                isVisible
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setContentVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Carries the visibility flag so that replaying the command on a newly attached view restores
     * the same content visibility.
     */
    inner class SetContentVisibilityCommand constructor(val isVisible: kotlin.Boolean) :
        ViewCommand<PerformanceListView>(
            "setContentVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PerformanceListView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

    inner class SetProgressStatusCommand constructor(val status: kotlin.String) :
        ViewCommand<PerformanceListView>(
            "setProgressStatus",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PerformanceListView) {
            mvpView.setProgressStatus(status)
        }
    }

    inner class SetProgressVisibilityCommand constructor(val isVisible: kotlin.Boolean) :
        ViewCommand<PerformanceListView>(
            "setProgressVisibility",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PerformanceListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Text variant of the toast command; it runs once and is then dropped, so a recreated view
     * does not show the toast again.
     */
    inner class ShowToast1Command constructor(val message: kotlin.String) :
        ViewCommand<PerformanceListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PerformanceListView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToastCommand constructor(val messageId: kotlin.Int) :
        ViewCommand<PerformanceListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PerformanceListView) {
            mvpView.showToast(messageId)
        }
    }

    inner class ShowEmptyViewCommand :
        ViewCommand<PerformanceListView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PerformanceListView) {
            mvpView.showEmptyView()
        }
    }

    /**
     * Holds the list reference it was given, so a replay passes that same list object to the view.
     */
    inner class ShowContentCommand constructor(val data: List<ListItem>) :
        ViewCommand<PerformanceListView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PerformanceListView) {
            mvpView.showContent(data)
        }
    }
}
