/*
 * Keeps a queue of the screen's calls so a view that attaches later, for example after rotation,
 * can be brought up to the current state. Each interface method wraps its arguments in a command
 * object, lets the Moxy command queue record it according to the command's strategy, and then
 * forwards the call to every view attached at that moment. When a view attaches, Moxy replays the
 * queued commands to it. Title, toolbar buttons, list data, scroll position, progress status and
 * content visibility are kept and replayed. Dialogs are not kept. Close, toasts and progress
 * visibility are held only until they have run once.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.norvino.smartsky.ui.adapters.items.CheckableItem
import com.norvino.smartsky.ui.adapters.items.ListItem

// Moxy finds the view state by this exact name
class `AircraftDetailView$$State` : MvpViewState<AircraftDetailView>(), AircraftDetailView {

    /**
     * Every override follows the same order: build the command, record it, deliver it to the
     * attached views, then report it as applied.
     */
    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        mViewCommands.beforeApply(command)

        // Recording happens before this check, so a call made while no view is attached is still
        // queued. Its strategy decides whether it survives until a view attaches.
        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(title)
        }

        // Only reached when at least one view got the call. For one-execution commands this
        // removes them from the queue, so they are not replayed on the next attach.
        mViewCommands.afterApply(command)
    }

    /**
     * The save and next buttons use different tags, so both can sit in the queue at once. On
     * reattach they are replayed in the order in which each was last called.
     */
    override fun setToolbarSaveButton() {
        val command = SetToolbarSaveButtonCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setToolbarSaveButton()
        }

        mViewCommands.afterApply(command)
    }

    override fun setToolbarNextButton() {
        val command = SetToolbarNextButtonCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setToolbarNextButton()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the most recent list is kept, so a reattached view rebuilds from the last data sent,
     * not from every earlier update.
     */
    override fun setData(data: List<ListItem>) {
        val command = SetDataCommand(data)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setData(data)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy, recording keeps nothing, so the listener passed here is reachable only
     * through the views that were attached when the call was made.
     */
    override fun showSingleChoiceDialog(title: Int, data: List<CheckableItem>, listener: (List<CheckableItem>) -> Unit) {
        val command = ShowSingleChoiceDialogCommand(title, data, listener)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSingleChoiceDialog(title, data, listener)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMultiChoiceDialog(title: Int, data: List<CheckableItem>, listener: (List<CheckableItem>) -> Unit) {
        val command = ShowMultiChoiceDialogCommand(title, data, listener)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMultiChoiceDialog(title, data, listener)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The last position sent is replayed on reattach. A view that attaches later is scrolled to
     * that field again.
     */
    override fun scrollToInvalidField(position: Int) {
        val command = ScrollToInvalidFieldCommand(position)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.scrollToInvalidField(position)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If no view is attached, close waits in the queue and runs on the next attach. It is then
     * removed after that single delivery.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    override fun showSaveChangesDialog() {
        val command = ShowSaveChangesDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSaveChangesDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both toast overloads use the tag "showToast". Each is delivered once and then dropped, so a
     * toast shown before a rotation does not appear again afterwards.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToastCommand(messageRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showToast(messageRes)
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

    /**
     * Unlike progress status and content visibility, which are replayed, this runs once. A view
     * attaching later does not receive it again.
     */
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
     * Each command stores the arguments of one call and replays them through apply. The tag string
     * given to ViewCommand is what AddToEndSingle matches on when it removes an earlier copy.
     */
    inner class SetTitleCommand(val title: String) :
            ViewCommand<AircraftDetailView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AircraftDetailView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetToolbarSaveButtonCommand :
            ViewCommand<AircraftDetailView>("setToolbarSaveButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AircraftDetailView) {
            mvpView.setToolbarSaveButton()
        }
    }

    inner class SetToolbarNextButtonCommand :
            ViewCommand<AircraftDetailView>("setToolbarNextButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AircraftDetailView) {
            mvpView.setToolbarNextButton()
        }
    }

    inner class SetDataCommand(val data: List<ListItem>) :
            ViewCommand<AircraftDetailView>("setData", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AircraftDetailView) {
            mvpView.setData(data)
        }
    }

    /**
     * The listener is captured together with the title and items, so apply hands the same callback
     * to the view.
     */
    inner class ShowSingleChoiceDialogCommand(val title: Int, val data: List<CheckableItem>,
                                              val listener: (List<CheckableItem>) -> Unit) :
            ViewCommand<AircraftDetailView>("showSingleChoiceDialog", SkipStrategy::class.java) {

        override fun apply(mvpView: AircraftDetailView) {
            mvpView.showSingleChoiceDialog(title, data, listener)
        }
    }

    inner class ShowMultiChoiceDialogCommand(val title: Int, val data: List<CheckableItem>,
                                             val listener: (List<CheckableItem>) -> Unit) :
            ViewCommand<AircraftDetailView>("showMultiChoiceDialog", SkipStrategy::class.java) {

        override fun apply(mvpView: AircraftDetailView) {
            mvpView.showMultiChoiceDialog(title, data, listener)
        }
    }

    inner class ScrollToInvalidFieldCommand(val position: Int) :
            ViewCommand<AircraftDetailView>("scrollToInvalidField", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AircraftDetailView) {
            mvpView.scrollToInvalidField(position)
        }
    }

    inner class CloseCommand :
            ViewCommand<AircraftDetailView>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AircraftDetailView) {
            mvpView.close()
        }
    }

    inner class ShowSaveChangesDialogCommand :
            ViewCommand<AircraftDetailView>("showSaveChangesDialog", SkipStrategy::class.java) {

        override fun apply(mvpView: AircraftDetailView) {
            mvpView.showSaveChangesDialog()
        }
    }

    inner class ShowToastCommand(val messageRes: Int) :
            ViewCommand<AircraftDetailView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AircraftDetailView) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * The same tag as ShowToastCommand. The distinct class name lets both overloads have their own
     * command.
     */
    inner class ShowToast1Command(val message: String) :
            ViewCommand<AircraftDetailView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AircraftDetailView) {
            mvpView.showToast(message)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<AircraftDetailView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AircraftDetailView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetProgressStatusCommand(val status: String) :
            ViewCommand<AircraftDetailView>("setProgressStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AircraftDetailView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * Replayed on reattach like the other AddToEndSingle commands, so a view gets the last
     * visibility that was set.
     */
    inner class SetContentVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<AircraftDetailView>("setContentVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AircraftDetailView) {
            mvpView.setContentVisibility(isVisible)
        }
    }
}
