/*
 * Sits between the presenter and its views: each UserGuideView call is wrapped in a command,
 * queued by that command's strategy, run on every attached view, then handed back to the strategy.
 * While no view is attached, the command stays queued and is replayed when a view attaches. The
 * commands differ only in their strategy, which decides what is kept for that replay.
 */
package com.norvino.smartsky.ui.fragments.menu.guide

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.installManagers.task.TaskState
import java.io.File

class `UserGuideView$$State` : MvpViewState<UserGuideView>(), UserGuideView {
    /**
     * Every method follows the same sequence: beforeApply records the command, and an empty view
     * set stops here with the command still queued. Otherwise each view gets the call, and
     * afterApply lets the strategy drop the command.
     */
    override fun setProgressState(task: TaskState) {
        val setProgressStateCommand = SetProgressStateCommand(task)
        mViewCommands.beforeApply(setProgressStateCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressState(task)
        }

        mViewCommands.afterApply(setProgressStateCommand)
    }

    override fun setDefaultState() {
        val setDefaultStateCommand = SetDefaultStateCommand()
        mViewCommands.beforeApply(setDefaultStateCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setDefaultState()
        }

        mViewCommands.afterApply(setDefaultStateCommand)
    }

    override fun setHasUpdateState() {
        val setHasUpdateStateCommand = SetHasUpdateStateCommand()
        mViewCommands.beforeApply(setHasUpdateStateCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setHasUpdateState()
        }

        mViewCommands.afterApply(setHasUpdateStateCommand)
    }

    override fun setExistState() {
        val setExistStateCommand = SetExistStateCommand()
        mViewCommands.beforeApply(setExistStateCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setExistState()
        }

        mViewCommands.afterApply(setExistStateCommand)
    }

    /**
     * Under one-execution rules, a guide opened with no view attached is opened on the next attach
     * and then forgotten.
     */
    override fun openUserGuide(path: File) {
        val openUserGuideCommand = OpenUserGuideCommand(path)
        mViewCommands.beforeApply(openUserGuideCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openUserGuide(path)
        }

        mViewCommands.afterApply(openUserGuideCommand)
    }

    override fun showToast(resId: Int) {
        val showToastCommand = ShowToastCommand(resId)
        mViewCommands.beforeApply(showToastCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(showToastCommand)
    }

    /**
     * Shares the showToast name with the resource overload but builds its own command class that
     * holds the text.
     */
    override fun showToast(text: String) {
        val showToastCommand = ShowToast1Command(text)
        mViewCommands.beforeApply(showToastCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showToast(text)
        }

        mViewCommands.afterApply(showToastCommand)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setProgressVisibilityCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(setProgressVisibilityCommand)
    }

    override fun setProgressStatus(status: String) {
        val setProgressStatusCommand = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(setProgressStatusCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressStatus(status)
        }

        mViewCommands.afterApply(setProgressStatusCommand)
    }

    override fun setContentVisibility(isVisible: Boolean) {
        val setContentVisibilityCommand = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setContentVisibilityCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setContentVisibility(isVisible)
        }

        mViewCommands.afterApply(setContentVisibilityCommand)
    }

    /**
     * AddToEndStrategy keeps every queued copy, so three progress updates sent while no view is
     * attached are all replayed, in order, on attach.
     */
    inner class SetProgressStateCommand(val task: TaskState) : ViewCommand<UserGuideView>("setProgressState", AddToEndStrategy::class.java) {

        override fun apply(mvpView: UserGuideView) {
            mvpView.setProgressState(task)
        }

    }

    /**
     * Like the other three state commands, it is appended without removing earlier ones, so a
     * replay walks through past states and ends on the latest.
     */
    inner class SetDefaultStateCommand : ViewCommand<UserGuideView>("setDefaultState", AddToEndStrategy::class.java) {

        override fun apply(mvpView: UserGuideView) {
            mvpView.setDefaultState()
        }
    }

    inner class SetHasUpdateStateCommand : ViewCommand<UserGuideView>("setHasUpdateState", AddToEndStrategy::class.java) {

        override fun apply(mvpView: UserGuideView) {
            mvpView.setHasUpdateState()
        }
    }

    inner class SetExistStateCommand : ViewCommand<UserGuideView>("setExistState", AddToEndStrategy::class.java) {

        override fun apply(mvpView: UserGuideView) {
            mvpView.setExistState()
        }
    }

    /**
     * Removed from the queue once it has run on a view, so a reattached view does not reopen the
     * file.
     */
    inner class OpenUserGuideCommand(val path: File) : ViewCommand<UserGuideView>("openUserGuide", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: UserGuideView) {
            mvpView.openUserGuide(path)
        }
    }

    /**
     * Toasts run once; a toast raised with no view attached shows on the next attach.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<UserGuideView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserGuideView) {
            mvpView.showToast(resId)
        }
    }

    inner class ShowToast1Command(val text: String) : ViewCommand<UserGuideView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserGuideView) {
            mvpView.showToast(text)
        }
    }

    /**
     * Visibility changes are one-shot, so after a reattach the progress view is not restored from
     * this queue.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<UserGuideView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserGuideView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier command of this class before adding, so only the
     * latest status text is replayed.
     */
    inner class SetProgressStatusCommand(val status: String) : ViewCommand<UserGuideView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserGuideView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * The same single-entry rule applies: a replay restores only the last content visibility, so
     * true followed by false replays just false.
     */
    inner class SetContentVisibilityCommand(val isVisible: Boolean) : ViewCommand<UserGuideView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserGuideView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

}
