/*
 * Sits between a presenter and any attached MeteoView instances. Every MeteoView call is wrapped
 * in a ViewCommand, passed to the shared mViewCommands queue, forwarded to each view in mViews,
 * and then reported back to the queue. Each command carries its arguments and a strategy class
 * that Moxy uses to decide whether the command is kept for replay. Commands under
 * AddToEndSingleStrategy are replayed to views that attach later, while commands under
 * OneExecutionStateStrategy run once. Calls made while no view is attached still reach the queue,
 * so the order of beforeApply and then afterApply matters.
 */
package com.norvino.smartsky.ui.fragments.map.info.meteo

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem

class `MeteoView$$State` : MvpViewState<MeteoView>(), MeteoView {

    override fun setTitle(title: String?) {
        val command = SetTitleCommand(title)
        // beforeApply runs before the view check so that the queue records the command even when
        // no view is attached. Moxy then applies the command to views when they attach.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-execution command stays queued and is
        // delivered once to the next view that attaches.
        if (hasNotView()) return
        mViews.forEach { it.setTitle(title) }
        // afterApply lets the strategy drop one-execution commands once they have reached the
        // views, so they are not replayed.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the title so that the queue can replay the call on a view later through apply.
     */
    inner class SetTitleCommand(title: String?) : ViewCommand<MeteoView>(
        "setTitle",
        OneExecutionStateStrategy::class.java
    ) {
        val title: String? = title
        override fun apply(mvpView: MeteoView) {
            mvpView.setTitle(title)
        }
    }

    override fun setLastUpdateLabel(title: String?, isActual: Boolean) {
        val command = SetLastUpdateLabelCommand(title, isActual)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setLastUpdateLabel(title, isActual) }
        mViewCommands.afterApply(command)
    }

    /**
     * Stores both the label text and isActual, so a queued call delivers the same pair to a view
     * that attaches later.
     */
    inner class SetLastUpdateLabelCommand(title: String?, isActual: Boolean) : ViewCommand<MeteoView>(
        "setLastUpdateLabel",
        OneExecutionStateStrategy::class.java
    ) {
        val title: String? = title
        val isActual: Boolean = isActual
        override fun apply(mvpView: MeteoView) {
            mvpView.setLastUpdateLabel(title, isActual)
        }
    }

    override fun setRefreshLoadingVisible(visible: Boolean) {
        val command = SetRefreshLoadingVisibleCommand(visible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setRefreshLoadingVisible(visible) }
        mViewCommands.afterApply(command)
    }

    inner class SetRefreshLoadingVisibleCommand(visible: Boolean) : ViewCommand<MeteoView>(
        "setRefreshLoadingVisible",
        OneExecutionStateStrategy::class.java
    ) {
        val visible: Boolean = visible
        override fun apply(mvpView: MeteoView) {
            mvpView.setRefreshLoadingVisible(visible)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest command of this class in the queue. For
     * example, after showContent(a), showLoading() and showContent(b), a newly attached view
     * receives showLoading() and then showContent(b).
     */
    override fun showContent(data: List<ListItem>) {
        val command = ShowContentCommand(data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showContent(data) }
        mViewCommands.afterApply(command)
    }

    inner class ShowContentCommand(data: List<ListItem>) : ViewCommand<MeteoView>(
        "showContent",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * The list reference is kept as given and handed to views again on replay.
         */
        val data: List<ListItem> = data
        override fun apply(mvpView: MeteoView) {
            mvpView.showContent(data)
        }
    }

    /**
     * The empty, error and loading commands are separate classes, so each keeps its own latest
     * entry and all of them are replayed in the order they were called.
     */
    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showEmptyView() }
        mViewCommands.afterApply(command)
    }

    inner class ShowEmptyViewCommand : ViewCommand<MeteoView>(
        "showEmptyView",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MeteoView) {
            mvpView.showEmptyView()
        }
    }

    override fun showErrorView() {
        val command = ShowErrorViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showErrorView() }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorViewCommand : ViewCommand<MeteoView>(
        "showErrorView",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MeteoView) {
            mvpView.showErrorView()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showLoading() }
        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<MeteoView>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MeteoView) {
            mvpView.showLoading()
        }
    }

    /**
     * Both showToast overloads share the tag "showToast" but use different command classes,
     * ShowToastCommand and ShowToast1Command, one for each parameter type.
     */
    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showToast(resId) }
        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand(resId: Int) : ViewCommand<MeteoView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        val resId: Int = resId
        override fun apply(mvpView: MeteoView) {
            mvpView.showToast(resId)
        }
    }

    override fun showToast(message: String?) {
        val command = ShowToast1Command(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showToast(message) }
        mViewCommands.afterApply(command)
    }

    inner class ShowToast1Command(message: String?) : ViewCommand<MeteoView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        val message: String? = message
        override fun apply(mvpView: MeteoView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Progress visibility runs once per call and is not replayed, whereas setProgressStatus below
     * is kept for replay with its latest text.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setProgressVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(isVisible: Boolean) : ViewCommand<MeteoView>(
        "setProgressVisibility",
        OneExecutionStateStrategy::class.java
    ) {
        val isVisible: Boolean = isVisible
        override fun apply(mvpView: MeteoView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressStatus(status: String?) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setProgressStatus(status) }
        mViewCommands.afterApply(command)
    }

    inner class SetProgressStatusCommand(status: String?) : ViewCommand<MeteoView>(
        "setProgressStatus",
        AddToEndSingleStrategy::class.java
    ) {
        val status: String? = status
        override fun apply(mvpView: MeteoView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * Content visibility is kept for replay, so a reattached view gets the last value set here.
     */
    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setContentVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    inner class SetContentVisibilityCommand(isVisible: Boolean) : ViewCommand<MeteoView>(
        "setContentVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        val isVisible: Boolean = isVisible
        override fun apply(mvpView: MeteoView) {
            mvpView.setContentVisibility(isVisible)
        }
    }
}
