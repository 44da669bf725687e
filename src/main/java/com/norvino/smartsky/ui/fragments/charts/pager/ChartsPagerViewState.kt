/*
 * Stands between a presenter and its attached ChartsPagerView instances, recording each call as a
 * ViewCommand and forwarding it to every attached view. Each method follows the same order: build
 * the command, pass it to mViewCommands.beforeApply, stop if no view is attached, otherwise call
 * the view method on each entry of mViews, then afterApply. Because the command is recorded before
 * the no-view check, a call made while detached is not lost and reaches a view once one attaches.
 * The inner command classes carry the arguments plus a tag and strategy, which decide what stays
 * in the queue.
 */
package com.norvino.smartsky.ui.fragments.charts.pager

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.models.airfields.schemes.Scheme

/**
 * Implements ChartsPagerView itself, so a presenter can treat it as the view; the BaseView methods
 * (toasts, progress, content) are routed the same way as the pager ones.
 */
class `ChartsPagerView$$State` : MvpViewState<ChartsPagerView>(), ChartsPagerView {

    override fun setData(list: List<Scheme>) {
        val command = SetDataCommand(list)
        // beforeApply runs first so the strategy can drop the previous setData from the queue and
        // append this one, even when no view is attached.
        mViewCommands.beforeApply(command)

        // With no view attached it returns before afterApply; the recorded command is applied when
        // a view attaches instead.
        if (hasNotView()) return

        for (view: ChartsPagerView in mViews) {
            view.setData(list)
        }

        // afterApply lets the strategy settle the queue once every view has run the command; under
        // AddToEndSingleStrategy the command stays queued for replay.
        mViewCommands.afterApply(command)
    }

    override fun setPath(path: String) {
        val command = SetPathCommand(path)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ChartsPagerView in mViews) {
            view.setPath(path)
        }

        mViewCommands.afterApply(command)
    }

    override fun setCurrentPage(position: Int) {
        val command = SetCurrentPageCommand(position)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ChartsPagerView in mViews) {
            view.setCurrentPage(position)
        }

        mViewCommands.afterApply(command)
    }

    override fun setupShowOnMapButton(enabled: Boolean, clickListener: (() -> Unit)?) {
        // The command holds the click lambda, so the lambda stays in the queue and is handed
        // again, with the enabled flag, to a view that reattaches.
        val command = SetupShowOnMapButtonCommand(enabled, clickListener)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ChartsPagerView in mViews) {
            view.setupShowOnMapButton(enabled, clickListener)
        }

        mViewCommands.afterApply(command)
    }

    override fun setWarningVisible(visible: Boolean) {
        val command = SetWarningVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ChartsPagerView in mViews) {
            view.setWarningVisible(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun notifyPagerDataSetChanged() {
        // Carries no arguments; under AddToEndSingleStrategy repeated calls collapse into one
        // queued refresh.
        val command = NotifyPagerDataSetChangedCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ChartsPagerView in mViews) {
            view.notifyPagerDataSetChanged()
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(i: Int) {
        // Toasts use OneExecutionStateStrategy: a toast requested while detached waits in the
        // queue, and once shown it is removed, so it does not reappear on reattach.
        val command = ShowToastCommand(i)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ChartsPagerView in mViews) {
            view.showToast(i)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(string: String) {
        // Has its own command class to fit the String overload, yet shares the "showToast" tag
        // with the Int variant.
        val command = ShowToast1Command(string)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ChartsPagerView in mViews) {
            view.showToast(string)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Unlike progress status and content visibility, progress visibility is one-execution, so
        // once applied it is not replayed to a view that attaches later.
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ChartsPagerView in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressStatus(status: String) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ChartsPagerView in mViews) {
            view.setProgressStatus(status)
        }

        mViewCommands.afterApply(command)
    }

    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: ChartsPagerView in mViews) {
            view.setContentVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command stores its arguments and passes a tag plus a strategy class to ViewCommand;
     * apply re-runs the matching view method when the queue is replayed.
     */
    inner class SetDataCommand(val list: List<Scheme>) : ViewCommand<ChartsPagerView>(
            "setData", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ChartsPagerView) {
            mvpView.setData(list)
        }
    }

    inner class SetPathCommand(val path: String) : ViewCommand<ChartsPagerView>(
            "setPath", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ChartsPagerView) {
            mvpView.setPath(path)
        }
    }

    inner class SetCurrentPageCommand(val position: Int) : ViewCommand<ChartsPagerView>(
            "setCurrentPage", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ChartsPagerView) {
            mvpView.setCurrentPage(position)
        }
    }

    inner class SetupShowOnMapButtonCommand(val enabled: Boolean, val clickListener: (() -> Unit)?) : ViewCommand<ChartsPagerView>(
            "setupShowOnMapButton", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ChartsPagerView) {
            mvpView.setupShowOnMapButton(enabled, clickListener)
        }
    }

    inner class SetWarningVisibleCommand(val visible: Boolean) : ViewCommand<ChartsPagerView>(
            "setWarningVisible", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ChartsPagerView) {
            mvpView.setWarningVisible(visible)
        }
    }

    inner class NotifyPagerDataSetChangedCommand : ViewCommand<ChartsPagerView>(
            "notifyPagerDataSetChanged", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ChartsPagerView) {
            mvpView.notifyPagerDataSetChanged()
        }
    }

    /**
     * The tag names the method, not the overload; the command class decides which showToast
     * overload apply calls.
     */
    inner class ShowToastCommand(val i: Int) : ViewCommand<ChartsPagerView>(
            "showToast", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ChartsPagerView) {
            mvpView.showToast(i)
        }
    }

    inner class ShowToast1Command(val string: String) : ViewCommand<ChartsPagerView>(
            "showToast", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ChartsPagerView) {
            mvpView.showToast(string)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<ChartsPagerView>(
            "setProgressVisibility", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ChartsPagerView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetProgressStatusCommand(val status: String) : ViewCommand<ChartsPagerView>(
            "setProgressStatus", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ChartsPagerView) {
            mvpView.setProgressStatus(status)
        }
    }

    inner class SetContentVisibilityCommand(val isVisible: Boolean) : ViewCommand<ChartsPagerView>(
            "setContentVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ChartsPagerView) {
            mvpView.setContentVisibility(isVisible)
        }
    }
}
