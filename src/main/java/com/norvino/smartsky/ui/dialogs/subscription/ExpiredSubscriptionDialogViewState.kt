/*
 * Sits between the presenter and the dialog. Each call is wrapped in a command, handed to the
 * command queue, and passed to every attached view, so a view that attaches later can be brought
 * up to date by replaying the queue. Each command's strategy decides what stays queued: add-to-end
 * keeps every call, add-to-end-single keeps only the latest of its kind, and one-execution keeps a
 * call only until a view has received it. Toasts and the progress and content setters come from
 * BaseView and are queued the same way.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User

class `ExpiredSubscriptionDialogView$$State` :
    MvpViewState<ExpiredSubscriptionDialogView>(), ExpiredSubscriptionDialogView {
    override fun setPrimaryButton(text: String, onClick: () -> Unit) {
        val command = SetPrimaryButtonCommand(text, onClick)
        // beforeApply queues the command first, so it is kept even when no view is attached. The
        // early return then skips both the views and afterApply, which leaves a one-execution
        // command pending until a view attaches.
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) {
            v.setPrimaryButton(text, onClick)
        }
        // afterApply lets the strategy drop what should not be replayed; for a one-execution
        // command it removes the call just delivered.
        mViewCommands.afterApply(command)
    }

    override fun setSecondaryButton(text: String, onClick: () -> Unit) {
        val command = SetSecondaryButtonCommand(text, onClick)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) {
            v.setSecondaryButton(text, onClick)
        }
        mViewCommands.afterApply(command)
    }

    override fun setNotesVisible(visible: Boolean) {
        val command = SetNotesVisibleCommand(visible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) {
            v.setNotesVisible(visible)
        }
        mViewCommands.afterApply(command)
    }

    override fun showSubscriptionDialog(
        user: User,
        credentials: Credentials,
        unacknowledgedPurchase: Purchase?,
        onSubscriptionResult: (SubscriptionPurchaseResult) -> Unit
    ) {
        // All four arguments, including the callback, are captured in the command so that a replay
        // passes the same values again.
        val command = ShowSubscriptionDialogCommand(user, credentials, unacknowledgedPurchase, onSubscriptionResult)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) {
            v.showSubscriptionDialog(user, credentials, unacknowledgedPurchase, onSubscriptionResult)
        }
        mViewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) {
            v.close()
        }
        mViewCommands.afterApply(command)
    }

    override fun exit() {
        val command = ExitCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) {
            v.exit()
        }
        mViewCommands.afterApply(command)
    }

    override fun showToast(messageRes: Int) {
        val command = ShowToastCommand(messageRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) {
            v.showToast(messageRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        // The String overload has its own command class, ShowToast1Command, separate from the one
        // for the resource-id overload.
        val command = ShowToast1Command(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) {
            v.showToast(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) {
            v.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressStatus(status: String) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) {
            v.setProgressStatus(status)
        }
        mViewCommands.afterApply(command)
    }

    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in mViews) {
            v.setContentVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier queued command of this class before adding the
     * new one, so a view that attaches later receives only the latest content visibility.
     */
    inner class SetContentVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ExpiredSubscriptionDialogView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ExpiredSubscriptionDialogView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

    /**
     * Only the newest status survives: after three calls with different texts, a reattached view
     * gets a single call with the third text.
     */
    inner class SetProgressStatusCommand(val status: String) :
        ViewCommand<ExpiredSubscriptionDialogView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ExpiredSubscriptionDialogView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * With one-execution, a visibility change reaches the views attached at that moment and is
     * then dropped; it is replayed later only if no view was attached when it was issued.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ExpiredSubscriptionDialogView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ExpiredSubscriptionDialogView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Shares the tag showToast with the resource-id variant; each toast is delivered once and is
     * not repeated when a view reattaches.
     */
    inner class ShowToast1Command(val message: String) :
        ViewCommand<ExpiredSubscriptionDialogView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ExpiredSubscriptionDialogView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToastCommand(val messageRes: Int) :
        ViewCommand<ExpiredSubscriptionDialogView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ExpiredSubscriptionDialogView) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * AddToEndStrategy keeps this call in the queue, so a view attaching after exit was requested
     * also receives exit during replay.
     */
    inner class ExitCommand :
        ViewCommand<ExpiredSubscriptionDialogView>("exit", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ExpiredSubscriptionDialogView) {
            mvpView.exit()
        }
    }

    /**
     * Close is kept the same way as exit and is replayed in its place in the queue for any view
     * that attaches later.
     */
    inner class CloseCommand :
        ViewCommand<ExpiredSubscriptionDialogView>("close", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ExpiredSubscriptionDialogView) {
            mvpView.close()
        }
    }

    /**
     * Kept with AddToEndStrategy, so every request to open the purchase flow stays queued and is
     * replayed, with the same callback, to a view that attaches later.
     */
    inner class ShowSubscriptionDialogCommand(
        val user: User,
        val credentials: Credentials,
        val unacknowledgedPurchase: Purchase?,
        val onSubscriptionResult: (SubscriptionPurchaseResult) -> Unit
    ) :
        ViewCommand<ExpiredSubscriptionDialogView>("showSubscriptionDialog", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ExpiredSubscriptionDialogView) {
            mvpView.showSubscriptionDialog(user, credentials, unacknowledgedPurchase, onSubscriptionResult)
        }
    }

    inner class SetNotesVisibleCommand(val visible: Boolean) :
        ViewCommand<ExpiredSubscriptionDialogView>("setNotesVisible", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ExpiredSubscriptionDialogView) {
            mvpView.setNotesVisible(visible)
        }
    }

    /**
     * Every call is kept, so a replay sets the labels and click actions in the order they were
     * issued; after two calls the view ends with the second label and action.
     */
    inner class SetSecondaryButtonCommand(val text: String, val onClick: () -> Unit) :
        ViewCommand<ExpiredSubscriptionDialogView>("setSecondaryButton", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ExpiredSubscriptionDialogView) {
            mvpView.setSecondaryButton(text, onClick)
        }
    }

    inner class SetPrimaryButtonCommand(val text: String, val onClick: () -> Unit) :
        ViewCommand<ExpiredSubscriptionDialogView>("setPrimaryButton", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ExpiredSubscriptionDialogView) {
            mvpView.setPrimaryButton(text, onClick)
        }
    }
}
