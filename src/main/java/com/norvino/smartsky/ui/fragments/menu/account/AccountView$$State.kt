/*
 * Buffers calls to AccountView so that a presenter can drive the screen whether or not a view is
 * attached. Each call is wrapped in a command object, passed through the command queue's strategy,
 * sent straight to every attached view, and then handed back to the queue. Two strategies are
 * used. AddToEndSingleStrategy keeps only the latest command of a kind so it can be replayed as
 * state. OneExecutionStateStrategy queues a command until it has run once and then drops it.
 * mViewCommands and mViews come from MvpViewState and are shared by all the methods here.
 */
package com.norvino.smartsky.ui.fragments.menu.account

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionPurchaseResult

// Moxy looks this class up by the "$$State" suffix of the view name
class `AccountView$$State` : MvpViewState<AccountView>(), AccountView {

    /**
     * Every override below follows the same steps as this one: it builds a command, calls
     * beforeApply, returns early if no view is attached, calls each view directly, and then calls
     * afterApply.
     */
    override fun setErrorViewVisible(visible: Boolean) {
        val command = SetErrorViewVisibleCommand(visible)
        // This runs before the view check so the command reaches the queue even while detached.
        // For AddToEndSingleStrategy, any earlier queued command of the same kind is dropped here,
        // so only the latest visibility is kept.
        mViewCommands.beforeApply(command)

        // When no view is attached, the method returns early and afterApply is skipped. A one-shot
        // command therefore stays queued and runs when a view attaches.
        if (hasNotView()) return

        // Attached views get the method call directly rather than through the command's apply.
        for (view in mViews) {
            view.setErrorViewVisible(visible)
        }

        // With OneExecutionStateStrategy this removes the command that was just delivered. With
        // AddToEndSingleStrategy the command stays queued for replay.
        mViewCommands.afterApply(command)
    }

    override fun setRefreshProgressVisible(visible: Boolean) {
        val command = SetRefreshProgressVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setRefreshProgressVisible(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressBarVisible(visible: Boolean) {
        val command = SetProgressBarVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressBarVisible(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The list is held in the command, so a view that attaches later receives the most recently
     * shown details.
     */
    override fun showUserDetails(userInfo: List<ListItem>) {
        val command = ShowUserDetailsCommand(userInfo)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showUserDetails(userInfo)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The onConfirm callback stays inside the queued command until a view has shown the dialog.
     */
    override fun showLogoutAlertDialog(onConfirm: () -> Unit) {
        val command = ShowLogoutAlertDialogCommand(onConfirm)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showLogoutAlertDialog(onConfirm)
        }

        mViewCommands.afterApply(command)
    }

    override fun startLoginScreen() {
        val command = StartLoginScreenCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.startLoginScreen()
        }

        mViewCommands.afterApply(command)
    }

    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * purchase may be null and is forwarded unchanged, both to the views and to the queued
     * command.
     */
    override fun showSubscriptionDialog(
        user: User,
        credentials: Credentials,
        purchase: Purchase?,
        onSubscriptionResult: (result: SubscriptionPurchaseResult) -> Unit
    ) {
        val command =
            ShowSubscriptionDialogCommand(user, credentials, purchase, onSubscriptionResult)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSubscriptionDialog(user, credentials, purchase, onSubscriptionResult)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideProgressDialog()
        }

        mViewCommands.afterApply(command)
    }

    override fun openGooglePlay(url: String) {
        val command = OpenGooglePlayCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openGooglePlay(url)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(messageRes: Int) {
        val command = ShowToastCommand(messageRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showToast(messageRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This String overload gets its own command class but shares the "showToast" tag with the
     * resource-id overload.
     */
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
     * This command is one-shot, unlike setProgressStatus and setContentVisibility. For example,
     * after setProgressVisibility(true) and setProgressStatus("x") while detached, attaching a
     * view runs both. A second attach replays only the status, because the visibility command was
     * removed after it first ran.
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
     * Each command class pairs a tag with a strategy, and its apply repeats the call on a single
     * view. The queue uses apply when replaying to a view that attaches later.
     */
    inner class SetContentVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<AccountView>("setContentVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AccountView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

    inner class SetProgressStatusCommand(val status: String) :
        ViewCommand<AccountView>("setProgressStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AccountView) {
            mvpView.setProgressStatus(status)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<AccountView>(
            "setProgressVisibility",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: AccountView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * This command and ShowToastCommand share the "showToast" tag. They are told apart only by
     * their class and their argument.
     */
    inner class ShowToast1Command(val message: String) :
        ViewCommand<AccountView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AccountView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToastCommand(val messageRes: Int) :
        ViewCommand<AccountView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AccountView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class OpenGooglePlayCommand(val url: String) :
        ViewCommand<AccountView>("openGooglePlay", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AccountView) {
            mvpView.openGooglePlay(url)
        }
    }

    inner class HideProgressDialogCommand :
        ViewCommand<AccountView>("hideProgressDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AccountView) {
            mvpView.hideProgressDialog()
        }
    }

    /**
     * The command keeps all four arguments, including the result callback, so a deferred dialog
     * opens with the same values it was called with.
     */
    inner class ShowSubscriptionDialogCommand(
        val user: User,
        val credentials: Credentials,
        val purchase: Purchase?,
        val onSubscriptionResult: (result: SubscriptionPurchaseResult) -> Unit
    ) :
        ViewCommand<AccountView>(
            "showSubscriptionDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: AccountView) {
            mvpView.showSubscriptionDialog(
                user,
                credentials,
                purchase,
                onSubscriptionResult
            )
        }
    }

    inner class ShowProgressDialogCommand :
        ViewCommand<AccountView>("showProgressDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AccountView) {
            mvpView.showProgressDialog()
        }
    }

    inner class StartLoginScreenCommand :
        ViewCommand<AccountView>("startLoginScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AccountView) {
            mvpView.startLoginScreen()
        }
    }

    inner class ShowLogoutAlertDialogCommand(val onConfirm: () -> Unit) :
        ViewCommand<AccountView>("showLogoutAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AccountView) {
            mvpView.showLogoutAlertDialog(onConfirm)
        }
    }

    /**
     * Because this command uses AddToEndSingleStrategy, a newer details list replaces the older
     * one in the queue instead of adding to it.
     */
    inner class ShowUserDetailsCommand(val userInfo: List<ListItem>) :
        ViewCommand<AccountView>("showUserDetails", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AccountView) {
            mvpView.showUserDetails(userInfo)
        }
    }

    inner class SetProgressBarVisibleCommand(val visible: Boolean) :
        ViewCommand<AccountView>("setProgressBarVisible", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AccountView) {
            mvpView.setProgressBarVisible(visible)
        }
    }

    /**
     * This command and SetProgressBarVisibleCommand are separate kinds, so each keeps its own
     * latest value in the queue.
     */
    inner class SetRefreshProgressVisibleCommand(val visible: Boolean) :
        ViewCommand<AccountView>("setRefreshProgressVisible", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AccountView) {
            mvpView.setRefreshProgressVisible(visible)
        }
    }

    inner class SetErrorViewVisibleCommand(val visible: Boolean) :
        ViewCommand<AccountView>("setErrorViewVisible", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AccountView) {
            mvpView.setErrorViewVisible(visible)
        }
    }
}
