/*
 * Records every call made to the map type settings view as a command and forwards it to each
 * attached view. Each method follows the same order: beforeApply queues the command under its
 * strategy, the call returns early if no view is attached, otherwise it runs on every view, and
 * afterApply lets the strategy drop or keep it. Queued commands are what a newly attached view
 * receives, so the strategy decides what is replayed.
 */
package com.norvino.smartsky.ui.fragments.map.settings.maptype

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem

/**
 * Implements MapTypeSettingsView itself, so the presenter calls these methods as if on the view.
 */
class `MapTypeSettingsView$$State` : MvpViewState<MapTypeSettingsView>(), MapTypeSettingsView {
    /**
     * Queued under AddToEndSingleStrategy, so only the latest list survives for replay; earlier
     * setData commands are dropped.
     */
    inner class SetDataCommand(
            val items: List<ListItem>) :
            ViewCommand<MapTypeSettingsView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapTypeSettingsView) {
            mvpView.setData(items)
        }
    }

    override fun setData(items: List<ListItem>) {
        val command = SetDataCommand(items)
        mViewCommands.beforeApply(command)

                // Returning here skips afterApply, so the command stays queued and reaches the
                // next view to attach.
                if (hasNotView()) {
                    return
                }

                for (view in mViews) {
                    view.setData(items)
                }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every snack bar command, so a view that attaches later replays each
     * queued message in order.
     */
    inner class ShowSnackBarCommand(
            val stringRes: Int) :
            ViewCommand<MapTypeSettingsView>("showSnackBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MapTypeSettingsView) {
            mvpView.showSnackBar(stringRes)
        }
    }

    override fun showSnackBar(stringRes: Int) {
        val command = ShowSnackBarCommand(stringRes)
        mViewCommands.beforeApply(command)

                if (hasNotView()) {
                    return
                }

                for (view in mViews) {
                    view.showSnackBar(stringRes)
                }

        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy removes the command in afterApply once it has run, so a toast
     * reaches views only once; if no view is attached it waits in the queue.
     */
    inner class ShowToastCommand(
            val i: Int) :
            ViewCommand<MapTypeSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapTypeSettingsView) {
            mvpView.showToast(i)
        }
    }

    override fun showToast(i: Int) {
        val command = ShowToastCommand(i)
        mViewCommands.beforeApply(command)

                if (hasNotView()) {
                    return
                }

                for (view in mViews) {
                    view.showToast(i)
                }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares the showToast tag with ShowToastCommand but carries a nullable text instead of a
     * resource id.
     */
    inner class ShowToast1Command(
            val string: String?) :
            ViewCommand<MapTypeSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapTypeSettingsView) {
            mvpView.showToast(string)
        }
    }

    override fun showToast(string: String?) {
        val command = ShowToast1Command(string)
        mViewCommands.beforeApply(command)

                if (hasNotView()) {
                    return
                }

                for (view in mViews) {
                    view.showToast(string)
                }

        mViewCommands.afterApply(command)
    }

    /**
     * Also one-shot: a progress change that already ran is not replayed to a view attaching later.
     */
    inner class SetProgressVisibilityCommand(
            val isVisible: Boolean) :
            ViewCommand<MapTypeSettingsView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapTypeSettingsView) {
            mvpView.setProgressVisibility(isVisible)
        }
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

    /**
     * Only the latest status text is kept for replay.
     */
    inner class SetProgressStatusCommand(
            val status: String?) :
            ViewCommand<MapTypeSettingsView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapTypeSettingsView) {
            mvpView.setProgressStatus(status)
        }
    }

    override fun setProgressStatus(status: String?) {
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
     * Only the latest visibility is kept, so a reattached view gets the final content state.
     */
    inner class SetContentVisibilityCommand(
            val isVisible: Boolean) :
            ViewCommand<MapTypeSettingsView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapTypeSettingsView) {
            mvpView.setContentVisibility(isVisible)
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
}
