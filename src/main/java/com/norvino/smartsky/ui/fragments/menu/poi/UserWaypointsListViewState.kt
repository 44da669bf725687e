/*
 * Buffers every call on the waypoints-list view, so a presenter can issue commands while no view
 * is attached. Each method wraps its arguments in a command object and records it in the command
 * queue. It then forwards the call to every attached view. The strategy class on each command
 * decides whether the queue keeps it and replays it when a view attaches. The inner command
 * classes store the arguments, and their apply re-runs the same view method with them.
 */
package com.norvino.smartsky.ui.fragments.menu.poi

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.dialogs.poi.UserWaypointStoreDelegate

/**
 * Implements the view interface itself, so a presenter can call it as if it were the view; the
 * real views are held in mViews.
 */
class `UserWaypointsListView$$State` : MvpViewState<UserWaypointsListView>(), UserWaypointsListView {

    /**
     * Progress visibility is recorded with OneExecution, so a pending show or hide reaches the
     * first view that receives it and is then removed from the queue.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        // Recording comes before the attach check so the command survives in the queue when no
        // view is present; a call made while the screen is being recreated is replayed once the
        // new view attaches.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so strategies that drop a command after it runs, such
        // as OneExecution, keep it queued until a view finally receives it.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        // afterApply runs only after every attached view got the call, letting the strategy drop
        // or keep the command.
        mViewCommands.afterApply(command)
    }

    /**
     * The status text uses AddToEndSingle, so only the latest status is replayed: calls with "A"
     * and then "B" leave just "B" queued.
     */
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
     * The queued command holds the point and the delegate reference until a view has consumed the
     * dialog request.
     */
    override fun showUserDefinedPointDialog(
        point: UserWaypoint?,
        delegate: UserWaypointStoreDelegate
    ) {
        val command = ShowUserDefinedPointDialogCommand(point, delegate)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showUserDefinedPointDialog(point, delegate)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each setData call replaces the previously queued list, so a newly attached view receives
     * just the newest items rather than every past list.
     */
    override fun setData(points: List<ListItem>) {
        val command = SetDataCommand(points)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setData(points)
        }

        mViewCommands.afterApply(command)
    }

    override fun setEmptyViewVisible() {
        val command = SetEmptyViewVisibleCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setEmptyViewVisible()
        }

        mViewCommands.afterApply(command)
    }

    override fun setEmptySearchResultViewVisible() {
        val command = SetEmptySearchResultViewVisibleCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setEmptySearchResultViewVisible()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy the command is not kept, so a launcher request made while no view is
     * attached is lost rather than shown later.
     */
    override fun showImportGpxLauncher() {
        val command = ShowImportGpxLauncherCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showImportGpxLauncher()
        }

        mViewCommands.afterApply(command)
    }

    override fun showExportGpxLauncher(name: String) {
        val command = ShowExportGpxLauncherCommand(name)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showExportGpxLauncher(name)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both showToast overloads use OneExecution, so a toast raised while detached is shown once to
     * the next attached view.
     */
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

    override fun showToast(messageRes: Int) {
        val command = ShowToastCommand(messageRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showToast(messageRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The name string and strategy class passed to ViewCommand label the command and choose how
     * the queue treats it.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<UserWaypointsListView>(
            "setProgressVisibility",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: UserWaypointsListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetProgressStatusCommand(val status: String) :
        ViewCommand<UserWaypointsListView>(
            "setProgressStatus",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: UserWaypointsListView) {
            mvpView.setProgressStatus(status)
        }
    }

    inner class SetContentVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<UserWaypointsListView>(
            "setContentVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: UserWaypointsListView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

    inner class ShowUserDefinedPointDialogCommand(val point: UserWaypoint?,
                                                  val delegate: UserWaypointStoreDelegate) :
        ViewCommand<UserWaypointsListView>(
            "showUserDefinedPointDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: UserWaypointsListView) {
            mvpView.showUserDefinedPointDialog(point, delegate)
        }
    }

    inner class SetDataCommand(val points: List<ListItem>) :
        ViewCommand<UserWaypointsListView>(
            "setData",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: UserWaypointsListView) {
            mvpView.setData(points)
        }
    }

    /**
     * Commands without arguments still get a fresh instance per call; under AddToEndSingle the
     * earlier command of the same kind is replaced by it.
     */
    inner class SetEmptyViewVisibleCommand() :
        ViewCommand<UserWaypointsListView>(
            "setEmptyViewVisible",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: UserWaypointsListView) {
            mvpView.setEmptyViewVisible()
        }
    }

    inner class SetEmptySearchResultViewVisibleCommand() :
        ViewCommand<UserWaypointsListView>(
            "setEmptySearchResultViewVisible",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: UserWaypointsListView) {
            mvpView.setEmptySearchResultViewVisible()
        }
    }

    inner class ShowImportGpxLauncherCommand() :
        ViewCommand<UserWaypointsListView>(
            "showImportGpxLauncher",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: UserWaypointsListView) {
            mvpView.showImportGpxLauncher()
        }
    }

    inner class ShowExportGpxLauncherCommand(val name: String) :
        ViewCommand<UserWaypointsListView>(
            "showExportGpxLauncher",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: UserWaypointsListView) {
            mvpView.showExportGpxLauncher(name)
        }
    }

    inner class ShowToastCommand(val messageRes: Int) :
        ViewCommand<UserWaypointsListView>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: UserWaypointsListView) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * This is a separate class from ShowToastCommand, so the string overload is queued as its own
     * kind of command.
     */
    inner class ShowToast1Command(val message: String) :
        ViewCommand<UserWaypointsListView>(
            "showToast",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: UserWaypointsListView) {
            mvpView.showToast(message)
        }
    }
}
