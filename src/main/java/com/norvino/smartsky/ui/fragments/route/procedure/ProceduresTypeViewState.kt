/*
 * Records each ProceduresTypeView call as a command and forwards it to the attached views, so Moxy
 * can restore state for views that attach later. Each override builds its command and passes it to
 * mViewCommands.beforeApply, where the command's strategy decides whether it is queued. If no view
 * is attached, the override returns early. Otherwise it calls the same method on every view in
 * mViews and then calls afterApply. The inner command classes carry the call arguments and name
 * the strategy: Skip drops the call, OneExecution keeps it until it has run once, and
 * AddToEndSingle keeps only the latest command of its class.
 */
package com.norvino.smartsky.ui.fragments.route.procedure

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.norvino.smartsky.ui.adapters.items.ProceduresTypeItem

class `ProceduresTypeView$$State` : MvpViewState<ProceduresTypeView>(),
    ProceduresTypeView {

    /**
     * Under SkipStrategy, beforeApply stores nothing, so a list sent while hasNotView() is true is
     * lost rather than kept for a later view.
     */
    override fun showProcedures(data: List<ProceduresTypeItem>) {
        val command = ShowProceduresCommand(data)
        // beforeApply must run before the early return, because it is the only step that keeps the
        // command while no view is attached.
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showProcedures(data)
        }

        // afterApply lets the strategy act once the views have run the command, for example by
        // removing a one-execution command from the queue.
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


    override fun showError() {
        val command =
            ShowErrorCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Toasts use OneExecutionStateStrategy: a toast raised with no view attached is held, shown
     * once on the next attach, and then dropped.
     */
    override fun showToast(messageId: Int) {
        val command =
            ShowToastCommand(messageId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showToast(messageId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This nullable-text overload shares the "showToast" tag with the resource-id overload but has
     * its own command class, ShowToast1Command.
     */
    override fun showToast(message: String?) {
        val command =
            ShowToast1Command(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showToast(message)
        }

        mViewCommands.afterApply(command)
    }


    override fun setProgressVisibility(isVisible: Boolean) {
        val command =
            SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Progress status and content visibility use AddToEndSingleStrategy, so a view that attaches
     * later sees only the latest value of each. For example, after setProgressStatus("a") and then
     * setProgressStatus("b"), only "b" is replayed.
     */
    override fun setProgressStatus(status: String) {
        val command =
            SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressStatus(status)
        }

        mViewCommands.afterApply(command)
    }

    override fun setContentVisibility(isVisible: Boolean) {
        val command =
            SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setContentVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Each command keeps its call's arguments, so the queue can later run the same call on a view
     * through apply.
     */
    inner class ShowProceduresCommand(val data: List<ProceduresTypeItem>) :
        ViewCommand<ProceduresTypeView>("showProcedures", SkipStrategy::class.java) {
        override fun apply(mvpView: ProceduresTypeView) {
            mvpView.showProcedures(data)
        }
    }

    inner class ShowEmptyViewCommand :
        ViewCommand<ProceduresTypeView>("showEmptyView", SkipStrategy::class.java) {
        override fun apply(mvpView: ProceduresTypeView) {
            mvpView.showEmptyView()
        }
    }

    inner class ShowErrorCommand :
        ViewCommand<ProceduresTypeView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: ProceduresTypeView) {
            mvpView.showError()
        }
    }


    inner class ShowToastCommand(val messageId: Int) :
        ViewCommand<ProceduresTypeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProceduresTypeView) {
            mvpView.showToast(messageId)
        }
    }

    inner class ShowToast1Command(val message: String?) :
        ViewCommand<ProceduresTypeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProceduresTypeView) {
            mvpView.showToast(message)
        }
    }


    /**
     * Unlike content visibility, progress visibility is one-execution: once a toggle has been
     * delivered, a view that attaches afterwards does not receive it.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ProceduresTypeView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProceduresTypeView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetProgressStatusCommand(val status: String) :
        ViewCommand<ProceduresTypeView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProceduresTypeView) {
            mvpView.setProgressStatus(status)
        }
    }

    inner class SetContentVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ProceduresTypeView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProceduresTypeView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

}
