/*
 * Implements NotamView as a Moxy view state that records each call as a command and forwards it to
 * the attached views. Every public method runs one sequence: build a command, pass it to
 * mViewCommands.beforeApply so its strategy can store or replace it, return if no view is
 * attached, call each view in mViews, then call afterApply. Whatever stays in mViewCommands is
 * replayed by Moxy to a view when it attaches, so the strategy in each inner command class decides
 * whether a call survives detach and reattach: AddToEndSingleStrategy keeps the latest value,
 * OneExecutionStateStrategy delivers once.
 */
package com.norvino.smartsky.ui.fragments.map.info.notam

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem

// Moxy locates the view state by this exact class name
class `NotamView$$State` : MvpViewState<NotamView>(), NotamView {
    /**
     * Recording comes before the view check, so a title set while detached is still queued and
     * reaches the view on its next attach.
     */
    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        // Skipping beforeApply would leave nothing for the strategy to replay when a view
        // attaches.
        mViewCommands.beforeApply(command)

        // Returning here also skips afterApply, which is what keeps a one-shot command queued
        // until a view exists.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        // For one-shot strategies afterApply removes the command after delivery, so a later
        // reattach does not show it again.
        mViewCommands.afterApply(command)
    }

    override fun setLastUpdateLabel(title: String, isActual: Boolean) {
        val command = SetLastUpdateLabelCommand(title, isActual)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setLastUpdateLabel(title, isActual)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Overloads the inherited no-argument showErrorView; the two go through different command
     * classes and strategies although both use the tag showErrorView.
     */
    override fun showErrorView(error: String) {
        val command = ShowErrorViewCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showErrorView(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun setRefreshLoadingVisible(visible: Boolean) {
        val command = SetRefreshLoadingVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setRefreshLoadingVisible(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * ShowContentCommand holds this list and hands the same instance to each view and to every
     * replay.
     */
    override fun showContent(data: List<ListItem>) {
        val command = ShowContentCommand(data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showContent(data)
        }

        mViewCommands.afterApply(command)
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showEmptyView()
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorView() {
        val command = ShowErrorView1Command()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showErrorView()
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Int and String toast overloads are both one-shot and share the tag showToast.
     */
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

    override fun showToast(string: String) {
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
     * AddToEndSingleStrategy drops any earlier command of this kind and appends the new one, so a
     * reattached view sees only the latest visibility.
     */
    inner class SetContentVisibilityCommand(val isVisible: Boolean): ViewCommand<NotamView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotamView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

    /**
     * Persistent like content visibility, while the matching progress visibility is one-shot, so
     * after reattach the status text is restored but the progress visibility is not.
     */
    inner class SetProgressStatusCommand( val status: String): ViewCommand<NotamView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotamView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * Runs once per call; a value issued while detached is shown on the next attach and then
     * discarded.
     */
    inner class SetProgressVisibilityCommand( val isVisible: Boolean): ViewCommand<NotamView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotamView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class ShowToast1Command( val string: String): ViewCommand<NotamView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotamView) {
            mvpView.showToast(string)
        }
    }

    inner class ShowToastCommand( val messageId: Int): ViewCommand<NotamView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotamView) {
            mvpView.showToast(messageId)
        }
    }

    /**
     * Loading, error, empty and content are separate classes, so the queue can hold the latest of
     * each; they replay in the order last issued, leaving the view in whichever state came last.
     * For example, showLoading, then showContent, then showLoading again replays as content
     * followed by loading.
     */
    inner class ShowLoadingCommand: ViewCommand<NotamView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotamView) {
            mvpView.showLoading()
        }
    }

    inner class ShowErrorView1Command: ViewCommand<NotamView>("showErrorView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotamView) {
            mvpView.showErrorView()
        }
    }

    inner class ShowEmptyViewCommand: ViewCommand<NotamView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotamView) {
            mvpView.showEmptyView()
        }
    }

    inner class ShowContentCommand( val data: List<ListItem>): ViewCommand<NotamView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotamView) {
            mvpView.showContent(data)
        }
    }

    /**
     * Refresh indicator state is not restored on reattach; only a call still pending when the view
     * was detached is delivered.
     */
    inner class SetRefreshLoadingVisibleCommand( val visible: Boolean): ViewCommand<NotamView>("setRefreshLoadingVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotamView) {
            mvpView.setRefreshLoadingVisible(visible)
        }
    }

    /**
     * The text error is one-shot, unlike the no-argument error state, so once delivered a
     * reattached view will not show this message again.
     */
    inner class ShowErrorViewCommand( val error: String): ViewCommand<NotamView>("showErrorView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotamView) {
            mvpView.showErrorView(error)
        }
    }

    inner class SetLastUpdateLabelCommand( val title: String,  val isActual: Boolean): ViewCommand<NotamView>("setLastUpdateLabel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotamView) {
            mvpView.setLastUpdateLabel(title, isActual)
        }
    }

    inner class SetTitleCommand( val title: String): ViewCommand<NotamView>("setTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotamView) {
            mvpView.setTitle(title)
        }
    }
}
