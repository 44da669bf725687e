/*
 * Records each call made on AirportsView as a ViewCommand and forwards it to every attached view,
 * so a view that attaches later can be brought up to date. Each override builds its command and
 * passes it to mViewCommands.beforeApply, where the command's strategy queues it, replaces an
 * older one or drops it. It then returns early if no view is attached; otherwise it calls the same
 * method on every view in mViews and calls afterApply, which lets the strategy remove the command
 * once it has run. The inner command classes keep the arguments and replay them through apply when
 * the queue is restored onto a newly attached view.
 */
package com.norvino.smartsky.ui.fragments.airports

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.norvino.smartsky.installManagers.task.TaskState
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.models.user.DownloadableDataAccess

/**
 * Implements AirportsView itself, so a presenter calls it exactly as it would call the view, while
 * the command queue lives in the MvpViewState base rather than in any attached view.
 */
class `AirportsView$$State`: MvpViewState<AirportsView>(), AirportsView {

    /**
     * The order of steps matters. beforeApply runs before the early return, so a call made with no
     * view attached is still queued and replayed on attach. afterApply runs only after delivery,
     * and for this one-shot strategy it drops the command, so a toast is not shown again when a
     * view reattaches.
     */
    override fun showToast(messageId: Int) {
        val showToastCommand = ShowToastCommand(messageId)
        mViewCommands.beforeApply(showToastCommand)

        // Skipping afterApply here leaves a queued command pending until a view attaches, rather
        // than marking it as done.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showToast(messageId)
        }

        mViewCommands.afterApply(showToastCommand)
    }

    /**
     * The String overload needs its own command class so replay calls the right overload, even
     * though both classes share the "showToast" tag.
     */
    override fun showToast(message: String) {
        val showToastCommand = ShowToast1Command(message)
        mViewCommands.beforeApply(showToastCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showToast(message)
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

    /**
     * AddToEndSingleStrategy keeps only the latest status: calling with "A" and then "B" leaves
     * just the "B" command. Because afterApply does not remove it, "B" is replayed on every later
     * attach.
     */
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
     * The command holds the same List reference it was given, so if the list is changed before a
     * pending command is replayed, the view sees the changed contents. With the one-shot strategy,
     * content is delivered once and is not replayed to a reattached view.
     */
    override fun showContent(data: List<Airport>) {
        val showContentCommand = ShowContentCommand(data)
        mViewCommands.beforeApply(showContentCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showContent(data)
        }

        mViewCommands.afterApply(showContentCommand)
    }

    /**
     * Each command is an inner class, so it belongs to this view state instance. The tag and
     * strategy class passed to ViewCommand decide how mViewCommands queues it.
     */
    inner class SetContentVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<AirportsView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

    inner class SetProgressStatusCommand(val status: String)
        : ViewCommand<AirportsView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * Progress visibility is one-shot while progress status is kept. A reattached view therefore
     * gets the latest status text replayed but not a visibility call it has already received.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<AirportsView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Shares the "showToast" tag with ShowToastCommand; the two differ by class and by the
     * argument type they replay.
     */
    inner class ShowToast1Command (val message: String)
        : ViewCommand<AirportsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToastCommand (val messageId: Int)
        : ViewCommand<AirportsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.showToast(messageId)
        }
    }

    /**
     * One-shot, so an Airport chosen while no view is attached opens its chart once on attach and
     * not again on later attaches.
     */
    override fun openChart(airport: Airport) {
        val openChartCommand = OpenChartCommand(airport)
        mViewCommands.beforeApply(openChartCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openChart(airport)
        }

        mViewCommands.afterApply(openChartCommand)
    }

    inner class OpenChartCommand (val airport: Airport)
        : ViewCommand<AirportsView>("openChart", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.openChart(airport)
        }
    }

    /**
     * AddToEndStrategy keeps every call and never removes any. For example, true then false with
     * no view attached queues both, applies them in that order on attach, and replays both again
     * on every later attach.
     */
    override fun setRefreshProgressVisible(visible: Boolean) {
        val setRefreshProgressVisibleCommand = SetRefreshProgressVisibleCommand(visible)
        mViewCommands.beforeApply(setRefreshProgressVisibleCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setRefreshProgressVisible(visible)
        }

        mViewCommands.afterApply(setRefreshProgressVisibleCommand)
    }

    inner class SetRefreshProgressVisibleCommand (val visible: Boolean)
        : ViewCommand<AirportsView>("setRefreshProgressVisible", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.setRefreshProgressVisible(visible)
        }
    }

    /**
     * The local is named showContentCommand but holds a ShowLoadingCommand; the four LCE state
     * calls all use the one-shot strategy.
     */
    override fun showLoading() {
        val showContentCommand = ShowLoadingCommand()
        mViewCommands.beforeApply(showContentCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showLoading()
        }

        mViewCommands.afterApply(showContentCommand)
    }

    /**
     * Takes no arguments, so each instance replays the same call and only its place in the queue
     * matters.
     */
    inner class ShowLoadingCommand()
        : ViewCommand<AirportsView>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.showLoading()
        }
    }

    override fun showErrorView() {
        val showContentCommand = ShowErrorViewCommand()
        mViewCommands.beforeApply(showContentCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showErrorView()
        }

        mViewCommands.afterApply(showContentCommand)
    }

    inner class ShowErrorViewCommand()
        : ViewCommand<AirportsView>("showErrorView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.showErrorView()
        }
    }

    override fun showEmptyView() {
        val showContentCommand = ShowEmptyViewCommand()
        mViewCommands.beforeApply(showContentCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showEmptyView()
        }

        mViewCommands.afterApply(showContentCommand)
    }

    inner class ShowEmptyViewCommand()
        : ViewCommand<AirportsView>("showEmptyView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.showEmptyView()
        }
    }

    inner class ShowContentCommand (val data: List<Airport>)
        : ViewCommand<AirportsView>("showContent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.showContent(data)
        }
    }

    /**
     * A null searchQuery is stored and forwarded unchanged; the view decides what null means.
     */
    override fun setSearchField(searchQuery: String?) {
        val setSearchFieldCommand = SetSearchFieldCommand(searchQuery)
        mViewCommands.beforeApply(setSearchFieldCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setSearchField(searchQuery)
        }

        mViewCommands.afterApply(setSearchFieldCommand)
    }

    inner class SetSearchFieldCommand (val searchQuery: String?)
        : ViewCommand<AirportsView>("setSearchField", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.setSearchField(searchQuery)
        }
    }

    override fun showErrorMsg(errorMsg: String) {
        val showErrorMsgCommand = ShowErrorMsgCommand(errorMsg)
        mViewCommands.beforeApply(showErrorMsgCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showErrorMsg(errorMsg)
        }

        mViewCommands.afterApply(showErrorMsgCommand)
    }

    /**
     * Only the latest error message is kept, and it is replayed on each attach until a newer
     * message replaces it.
     */
    inner class ShowErrorMsgCommand (val errorMsg: String)
        : ViewCommand<AirportsView>("showErrorMsg", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.showErrorMsg(errorMsg)
        }
    }

    /**
     * The whole map is forwarded as one value, so a later call replaces an earlier one entirely
     * rather than merging per key.
     */
    override fun setAirportsAccessMap(airportsAccessMap: Map<String,DownloadableDataAccess>) {
        val command = SetAirportsAccessMapCommand(airportsAccessMap)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setAirportsAccessMap(airportsAccessMap)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetAirportsAccessMapCommand (val airportsAccessMap: Map<String,DownloadableDataAccess>)
        : ViewCommand<AirportsView>("setAirportsAccessMap", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.setAirportsAccessMap(airportsAccessMap)
        }
    }

    /**
     * SkipStrategy does not queue the command, so a call made with no view attached is lost and is
     * not replayed later. The view only hears about changes made while it is attached.
     */
    override fun notifyDataSetChange() {
        val command = NotifyDataSetChangeCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.notifyDataSetChange()
        }

        mViewCommands.afterApply(command)
    }

    inner class NotifyDataSetChangeCommand
        : ViewCommand<AirportsView>("notifyDataSetChange", SkipStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.notifyDataSetChange()
        }
    }

    /**
     * The position is passed on as given, with no range check here, and it is dropped when no view
     * is attached.
     */
    override fun notifyItemRemoved(position: Int) {
        val command = NotifyItemRemovedCommand(position)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.notifyItemRemoved(position)
        }

        mViewCommands.afterApply(command)
    }

    inner class NotifyItemRemovedCommand (val position: Int)
        : ViewCommand<AirportsView>("notifyItemRemoved", SkipStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.notifyItemRemoved(position)
        }
    }

    override fun notifyItemChanged(position: Int) {
        val command = NotifyItemChangedCommand(position)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.notifyItemChanged(position)
        }

        mViewCommands.afterApply(command)
    }

    inner class NotifyItemChangedCommand (val position: Int)
        : ViewCommand<AirportsView>("notifyItemChanged", SkipStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.notifyItemChanged(position)
        }
    }

    /**
     * Skipped when detached, so the dialog opens only if a view is present at the moment of the
     * call.
     */
    override fun showSideSheetDialog() {
        val command = ShowSideSheetDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSideSheetDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSideSheetDialogCommand ()
        : ViewCommand<AirportsView>("showSideSheetDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.showSideSheetDialog()
        }
    }

    /**
     * One-shot, so a visibility change made while detached is applied once on the next attach.
     */
    override fun setSideSheetVisibility(visible: Boolean) {
        val command = SetSideSheetVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setSideSheetVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSideSheetVisibilityCommand (val visible: Boolean)
        : ViewCommand<AirportsView>("setSideSheetVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.setSideSheetVisibility(visible)
        }
    }

    override fun showSideSheet() {
        val command = ShowSideSheetCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSideSheet()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSideSheetCommand ()
        : ViewCommand<AirportsView>("showSideSheet", SkipStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.showSideSheet()
        }
    }

    /**
     * Each call queues its own one-shot command. For example, calls for "a", "b" and then "a"
     * while detached apply three updates in that order on attach and then drop all three.
     */
    override fun updateDownloadProgress(uuid: String) {
        val command = UpdateDownloadProgressCommand(uuid)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateDownloadProgress(uuid)
        }

        mViewCommands.afterApply(command)
    }

    inner class UpdateDownloadProgressCommand (val uuid: String)
        : ViewCommand<AirportsView>("updateDownloadProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.updateDownloadProgress(uuid)
        }
    }

    /**
     * Task states sent while no view is attached are lost, so a newly attached view gets none
     * until this is called again.
     */
    override fun setTaskStates(taskStates: Map<String, TaskState>) {
        val command = SetTaskStatesCommand(taskStates)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTaskStates(taskStates)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTaskStatesCommand (val taskStates: Map<String, TaskState>)
        : ViewCommand<AirportsView>("setTaskStates", SkipStrategy::class.java) {
        override fun apply(mvpView: AirportsView) {
            mvpView.setTaskStates(taskStates)
        }
    }
}
