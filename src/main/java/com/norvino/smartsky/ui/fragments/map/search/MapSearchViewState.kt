/*
 * Implements MapSearchView by turning each call into a command that is forwarded to every attached
 * view and kept in a queue, so a view attaching later is brought to the same state by replaying
 * it. Every method uses the same order: record with beforeApply, stop if no view is attached, call
 * each view, then afterApply. Each command's strategy class decides how long it stays queued.
 */
package com.norvino.smartsky.ui.fragments.map.search

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.ui.adapters.items.AeronauticalObjectItem

class `MapSearchView$$State` : MvpViewState<MapSearchView>(), MapSearchView {

    /**
     * AddToEndStrategy keeps every such command, so a re-attached view replays all past result,
     * hint and empty-view calls in the order issued.
     */
    inner class ShowSearchResultCommand(val results: List<AeronauticalObjectItem>) :
        ViewCommand<MapSearchView>("showSearchResult", AddToEndStrategy::class.java) {

        override fun apply(mvpView: MapSearchView) {
            mvpView.showSearchResult(results)
        }
    }

    override fun showSearchResult(results: List<AeronauticalObjectItem>) {
        val command = ShowSearchResultCommand(results)
        // Recording comes before the view check, so a call made with no view attached is replayed
        // on attach instead of lost.
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showSearchResult(results)
        }
        // Runs only after views were called directly; for one-shot strategies this is where the
        // command leaves the queue.
        mViewCommands.afterApply(command)
    }

    inner class ShowHintViewCommand :
        ViewCommand<MapSearchView>("showHintView", AddToEndStrategy::class.java) {

        override fun apply(mvpView: MapSearchView) {
            mvpView.showHintView()
        }
    }

    override fun showHintView() {
        val command = ShowHintViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showHintView()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowEmptyViewCommand :
        ViewCommand<MapSearchView>("showEmptyView", AddToEndStrategy::class.java) {

        override fun apply(mvpView: MapSearchView) {
            mvpView.showEmptyView()
        }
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

    /**
     * One-shot: shown once on current views, or once on the next attached view, then dropped.
     */
    inner class ShowToastCommand(val i: Int) :
        ViewCommand<MapSearchView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: MapSearchView) {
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
     * Shares the showToast tag with the Int overload, so tag-matching strategies treat both as one
     * command.
     */
    inner class ShowToast1Command(val string: String) :
        ViewCommand<MapSearchView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: MapSearchView) {
            mvpView.showToast(string)
        }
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

    /**
     * One-shot too, so once applied, the visibility is not replayed to a later view.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MapSearchView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: MapSearchView) {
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
     * AddToEndSingleStrategy removes earlier commands with this tag before adding, so statuses A
     * then B replay only B.
     */
    inner class SetProgressStatusCommand(val status: String) :
        ViewCommand<MapSearchView>("setProgressStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MapSearchView) {
            mvpView.setProgressStatus(status)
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
     * Also single per tag: only the latest content visibility is replayed.
     */
    inner class SetContentVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MapSearchView>("setContentVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MapSearchView) {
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
