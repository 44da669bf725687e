/*
 * Stands between a presenter and any attached ChartsListView. Each call is wrapped in a command
 * object, passed to the command queue's strategy, then forwarded to every attached view. The queue
 * lets a view that attaches later catch up, and each command's strategy decides whether it is kept
 * for that replay. Skip-strategy commands are never queued, one-execution commands leave the queue
 * after they run once, and add-to-end-single commands replace an earlier queued command of the
 * same kind.
 */
package com.norvino.smartsky.ui.fragments.charts.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem

class `ChartsListView$$State` : MvpViewState<ChartsListView>(), ChartsListView {
    /**
     * The command is built before the view check so beforeApply can record it under its strategy
     * even when nothing is attached.
     */
    override fun setData(list: List<ListItem>, position: Int) {
        val command = this.SetDataCommand(list, position)
        mViewCommands.beforeApply(command)
        // With no attached view the call ends here; a skip-strategy command is simply lost, while
        // queued commands are replayed when a view attaches.
        if (hasNotView()) {
            return
        }

        // Several views may be attached at once, and each gets the same arguments.
        for (view in mViews) {
            view.setData(list, position)
        }

        // Runs only after every view got the call; this is where one-execution commands are taken
        // off the queue again.
        mViewCommands.afterApply(command)
    }

    override fun showEmptyFavouritesView() {
        val command = this.ShowEmptyFavouritesViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showEmptyFavouritesView()
        }

        mViewCommands.afterApply(command)
    }

    override fun showEmptySearchView() {
        val command = this.ShowEmptySearchViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showEmptySearchView()
        }

        mViewCommands.afterApply(command)
    }

    override fun setStateTb(isFavouritesSelected: Boolean, stateTimeSliceTb: Int) {
        val command = this.SetStateTbCommand(isFavouritesSelected, stateTimeSliceTb)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setStateTb(isFavouritesSelected, stateTimeSliceTb)
        }

        mViewCommands.afterApply(command)
    }

    override fun setSwitcherTimeSlice(name: List<String>) {
        val command = this.SetSwitcherTimeSliceCommand(name)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setSwitcherTimeSlice(name)
        }

        mViewCommands.afterApply(command)
    }

    override fun initUserSearchInput(userSearchInput: String?) {
        val command = this.InitUserSearchInputCommand(userSearchInput)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initUserSearchInput(userSearchInput)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Inherited from BaseView; under one-execution strategy a toast sent while detached is shown
     * once on the next attach and not again on later reattaches.
     */
    override fun showToast(textRes: Int) {
        val command = this.ShowToastCommand(textRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showToast(textRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Overload taking literal text; its command shares the showToast name with the resource-id
     * command but is a separate class.
     */
    override fun showToast(text: String) {
        val command = this.ShowToast1Command(text)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showToast(text)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution as well, so a visibility change is delivered once and not repeated when a view
     * reattaches.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = this.SetProgressVisibilityCommand(isVisible)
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
     * Add-to-end-single keeps only the latest status in the queue, so a reattached view sees just
     * the most recent one.
     */
    override fun setProgressStatus(status: String) {
        val command = this.SetProgressStatusCommand(status)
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
     * Also add-to-end-single, so the queue holds only the last visibility value and replays that
     * one.
     */
    override fun setContentVisibility(isVisible: Boolean) {
        val command = this.SetContentVisibilityCommand(isVisible)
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
     * Holds the arguments as fields so the queue can replay the call later through apply; the
     * string names the method and the strategy class decides how the queue treats the command.
     */
    inner class SetDataCommand internal constructor(@JvmField val list: List<ListItem>, @JvmField val position: Int) :
        ViewCommand<ChartsListView>("setData", SkipStrategy::class.java) {
        override fun apply(mvpView: ChartsListView) {
            mvpView.setData(list, position)
        }
    }

    /**
     * Carries no arguments, so replaying it is the same as the original call.
     */
    inner class ShowEmptyFavouritesViewCommand internal constructor() : ViewCommand<ChartsListView>(
        "showEmptyFavouritesView", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ChartsListView) {
            mvpView.showEmptyFavouritesView()
        }
    }

    inner class ShowEmptySearchViewCommand internal constructor() : ViewCommand<ChartsListView>(
        "showEmptySearchView", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ChartsListView) {
            mvpView.showEmptySearchView()
        }
    }

    /**
     * Both toolbar values travel together, so a replay restores them as one call.
     */
    inner class SetStateTbCommand internal constructor(@JvmField val isFavouritesSelected: Boolean, @JvmField val stateTimeSliceTb: Int) :
        ViewCommand<ChartsListView>("setStateTb", SkipStrategy::class.java) {
        override fun apply(mvpView: ChartsListView) {
            mvpView.setStateTb(isFavouritesSelected, stateTimeSliceTb)
        }
    }

    inner class SetSwitcherTimeSliceCommand internal constructor(@JvmField val name: List<String>) :
        ViewCommand<ChartsListView>("setSwitcherTimeSlice", SkipStrategy::class.java) {
        override fun apply(mvpView: ChartsListView) {
            mvpView.setSwitcherTimeSlice(name)
        }
    }

    /**
     * The search text may be null and is passed to the view unchanged.
     */
    inner class InitUserSearchInputCommand internal constructor(@JvmField val userSearchInput: String?) :
        ViewCommand<ChartsListView>("initUserSearchInput", SkipStrategy::class.java) {
        override fun apply(mvpView: ChartsListView) {
            mvpView.initUserSearchInput(userSearchInput)
        }
    }

    /**
     * Keeps the string resource id, not resolved text, so the view resolves it when the command
     * runs.
     */
    inner class ShowToastCommand internal constructor(@JvmField val textRes: Int) :
        ViewCommand<ChartsListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartsListView) {
            mvpView.showToast(textRes)
        }
    }

    inner class ShowToast1Command internal constructor(@JvmField val text: String) :
        ViewCommand<ChartsListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartsListView) {
            mvpView.showToast(text)
        }
    }

    inner class SetProgressVisibilityCommand internal constructor(@JvmField val isVisible: Boolean) :
        ViewCommand<ChartsListView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChartsListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * The command class matches the strategy declared for this method so the queue keeps only the
     * newest status.
     */
    inner class SetProgressStatusCommand internal constructor(@JvmField val status: String) :
        ViewCommand<ChartsListView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChartsListView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * Same add-to-end-single handling as the status command, so only the newest visibility value
     * survives.
     */
    inner class SetContentVisibilityCommand internal constructor(@JvmField val isVisible: Boolean) :
        ViewCommand<ChartsListView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChartsListView) {
            mvpView.setContentVisibility(isVisible)
        }
    }
}
