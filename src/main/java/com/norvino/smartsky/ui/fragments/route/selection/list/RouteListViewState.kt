/*
 * Implements RouteListView as a Moxy view state: it records every call as a ViewCommand and
 * forwards it to all attached views. Each method follows the same order. It builds the command and
 * passes it to mViewCommands.beforeApply so its strategy can queue it. It returns early if no view
 * is attached, otherwise calls each view in mViews, and then afterApply lets the strategy remove
 * commands that must not be replayed. Commands still queued are later applied, through their apply
 * method, to views that attach. Each inner command class holds the call's arguments and names the
 * strategy that sets its lifetime in the queue.
 */
package com.norvino.smartsky.ui.fragments.route.selection.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem

/**
 * Besides the five RouteListView calls, it overrides the toast, progress and content calls
 * inherited through BaseView, so those calls are queued the same way.
 */
open class `RouteListView$$State` : MvpViewState<RouteListView>(), RouteListView {
    override fun setRoutesList(items: List<ListItem>) {
        val command = SetRoutesListCommand(items)
        // beforeApply runs before the view check, so the strategy queues the command even with no
        // view attached. For AddToEndSingleStrategy, only the latest route list is kept for
        // replay.
        mViewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped and the queued command waits for the next
        // view to attach.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setRoutesList(items)
        }
        // afterApply runs only after every view has been called; a strategy such as
        // OneExecutionStateStrategy drops the command here so it is not replayed.
        mViewCommands.afterApply(command)
    }


    override fun setEmptyListStubVisible() {
        val command = SetEmptyListStubVisibleCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setEmptyListStubVisible()
        }
        mViewCommands.afterApply(command)
    }

    override fun setEmptySearchResultStubVisible() {
        val command = SetEmptySearchResultStubVisibleCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setEmptySearchResultStubVisible()
        }
        mViewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.close()
        }
        mViewCommands.afterApply(command)
    }

    override fun showImportGpxLauncher() {
        val command = ShowImportGpxLauncherCommand()
        mViewCommands.beforeApply(command)

        // SkipStrategy does not queue this command, so with no view attached the launcher request
        // is lost rather than shown later.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showImportGpxLauncher()
        }
        mViewCommands.afterApply(command)
    }

    override fun showToast(messageResId: Int) {
        val command = ShowToastCommand(messageResId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showToast(messageResId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This second showToast overload uses its own command class, ShowToast1Command, because both
     * overloads share the name showToast.
     */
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

    open inner class SetContentVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<RouteListView>("setContentVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RouteListView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

    open inner class SetProgressStatusCommand(val status: String)
        : ViewCommand<RouteListView>("setProgressStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RouteListView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * Unlike content visibility and progress status, progress visibility uses
     * OneExecutionStateStrategy, so once it has run on a view it is not replayed on reattach.
     */
    open inner class SetProgressVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<RouteListView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RouteListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    open inner class ShowToast1Command(val string: String)
        : ViewCommand<RouteListView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RouteListView) {
            mvpView.showToast(string)
        }
    }

    open inner class ShowToastCommand(val messageResId: Int)
        : ViewCommand<RouteListView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RouteListView) {
            mvpView.showToast(messageResId)
        }
    }


    open inner class ShowImportGpxLauncherCommand
        : ViewCommand<RouteListView>("showImportGpxLauncher", SkipStrategy::class.java) {
        override fun apply(mvpView: RouteListView) {
            mvpView.showImportGpxLauncher()
        }
    }

    open inner class CloseCommand
        : ViewCommand<RouteListView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RouteListView) {
            mvpView.close()
        }
    }


    open inner class SetEmptySearchResultStubVisibleCommand : ViewCommand<RouteListView>(
            "setEmptySearchResultStubVisible",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RouteListView) {
            mvpView.setEmptySearchResultStubVisible()
        }
    }

    open inner class SetEmptyListStubVisibleCommand : ViewCommand<RouteListView>(
            "setEmptyListStubVisible",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RouteListView) {
            mvpView.setEmptyListStubVisible()
        }
    }

    /**
     * Keeps the list passed to setRoutesList so that views attaching later receive the same items.
     */
    open inner class SetRoutesListCommand(val items: List<ListItem>)
        : ViewCommand<RouteListView>("setRoutesList", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RouteListView) {
            mvpView.setRoutesList(items)
        }
    }
}
