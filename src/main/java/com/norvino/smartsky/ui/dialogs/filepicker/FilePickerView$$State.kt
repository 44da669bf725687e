/*
 * Relays FilePickerView calls to every attached view through Moxy's command queue. Each method
 * wraps its arguments in a command and passes it to mViewCommands.beforeApply. If a view is
 * attached, it then calls the method on each view and ends with afterApply. The command's strategy
 * decides what a later-attaching view receives.
 */
package com.norvino.smartsky.ui.dialogs.filepicker

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem

class `FilePickerView$$State` : MvpViewState<FilePickerView>(), FilePickerView {
    override fun setData(items: List<ListItem>) {
        val command = SetDataCommand(items)
        mViewCommands.beforeApply(command)
        // With no view attached, the command is only recorded, to be replayed according to its
        // strategy.
        if (hasNotView()) return

        for (view in mViews) {
            view.setData(items)
        }
        // afterApply lets the strategy drop a command that must not run again, such as a
        // one-execution toast.
        mViewCommands.afterApply(command)
    }

    override fun showToast(messageId: Int) {
        val command = ShowToastCommand(messageId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.showToast(messageId)
        }
        mViewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToast1Command(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.showToast(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressStatus(status: String) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressStatus(status)
        }
        mViewCommands.afterApply(command)
    }

    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setContentVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndStrategy, every setData call stays queued, so a view that attaches later
     * receives each listing in order, not only the latest.
     */
    inner class SetDataCommand(val items: List<ListItem>) : ViewCommand<FilePickerView>("setData", AddToEndStrategy::class.java) {

        override fun apply(mvpView: FilePickerView) {
            mvpView.setData(items)
        }

    }

    /**
     * OneExecutionStateStrategy removes the command once it has been applied, so a toast already
     * shown is not replayed to a view that reattaches.
     */
    inner class ShowToastCommand(val messageId: Int) : ViewCommand<FilePickerView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FilePickerView) {
            mvpView.showToast(messageId)
        }

    }

    /**
     * Shares the "showToast" tag with ShowToastCommand but carries a String message instead of an
     * Int id.
     */
    inner class ShowToast1Command(val message: String) : ViewCommand<FilePickerView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FilePickerView) {
            mvpView.showToast(message)
        }

    }

    /**
     * A visibility change reaches the view once and is then discarded, like the toasts.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<FilePickerView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FilePickerView) {
            mvpView.setProgressVisibility(isVisible)
        }

    }

    /**
     * AddToEndSingleStrategy keeps only the newest command with this tag, so a reattached view
     * sees just the last status.
     */
    inner class SetProgressStatusCommand(val status: String) : ViewCommand<FilePickerView>("setProgressStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilePickerView) {
            mvpView.setProgressStatus(status)
        }

    }

    /**
     * Content visibility also keeps only its latest value for replay.
     */
    inner class SetContentVisibilityCommand(val isVisible: Boolean) : ViewCommand<FilePickerView>("setContentVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilePickerView) {
            mvpView.setContentVisibility(isVisible)
        }

    }

}
