/*
 * Moxy view state for the main screen. Each MainView call is wrapped in a command that stores its
 * arguments, registered in the command queue, forwarded to every attached view and then released.
 * Every command uses the one-execution strategy. A call made while no view is attached stays
 * queued and is applied once when a view attaches. A call that has already reached attached views
 * is removed and not replayed later.
 */
package com.norvino.smartsky.ui.activity.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User

/**
 * Implements MainView so presenters call it like a view; the base view calls for toasts, progress
 * and content visibility go through the same queue as the dialog calls.
 */
class `MainView$$State` : MvpViewState<MainView>(), MainView {

    /**
     * Every method below follows the same order: build the command, register it, return early
     * without views, otherwise call each view and then unregister.
     */
    override fun showAuthorizationErrorDialog(message: Int) {
        val command = ShowAuthorizationErrorDialogCommand(
            message
        )
        // Registering comes before the view check, so a call made while detached is already in the
        // queue when the early return happens.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, which leaves the command queued for the next view that
        // attaches.
        if (hasNotView()) {
            return
        }

        // Several views can be attached at once; each one receives the same message id.
        for (view: MainView in mViews) {
            view.showAuthorizationErrorDialog(message)
        }

        // Removes the command once attached views have handled it, so reattaching, for example
        // after rotation, does not show the dialog a second time.
        mViewCommands.afterApply(command)
    }

    override fun showTrialExpiredDialog(user: User, credentials: Credentials) {
        val command = ShowTrialExpiredDialogCommand(
            user,
            credentials
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: MainView in mViews) {
            view.showTrialExpiredDialog(user, credentials)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSubscriptionExpiredDialog(user: User, credentials: Credentials) {
        val command = ShowSubscriptionExpiredDialogCommand(
            user,
            credentials
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: MainView in mViews) {
            view.showSubscriptionExpiredDialog(user, credentials)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSubscriptionDialog(user: User, credentials: Credentials) {
        val command = ShowSubscriptionDialogCommand(
            user,
            credentials
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: MainView in mViews) {
            view.showSubscriptionDialog(user, credentials)
        }

        mViewCommands.afterApply(command)
    }

    override fun showBuySubscriptionDialog(user: User, credentials: Credentials) {
        val command = ShowBuySubscriptionDialogCommand(
            user,
            credentials
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: MainView in mViews) {
            view.showBuySubscriptionDialog(user, credentials)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the call so apply can replay it on a view that attaches later; the string is the
     * command's tag and the class picks its strategy.
     */
    inner class ShowAuthorizationErrorDialogCommand internal constructor(val message: Int) : ViewCommand<MainView>("showAuthorizationErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showAuthorizationErrorDialog(message)
        }
    }

    inner class ShowTrialExpiredDialogCommand internal constructor(val user: User, val credentials: Credentials) : ViewCommand<MainView>("showTrialExpiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showTrialExpiredDialog(user, credentials)
        }
    }

    inner class ShowSubscriptionExpiredDialogCommand internal constructor(val user: User, val credentials: Credentials) : ViewCommand<MainView>("showSubscriptionExpiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showSubscriptionExpiredDialog(user, credentials)
        }
    }

    inner class ShowSubscriptionDialogCommand internal constructor(val user: User, val credentials: Credentials) : ViewCommand<MainView>("showSubscriptionDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showSubscriptionDialog(user, credentials)
        }
    }

    inner class ShowBuySubscriptionDialogCommand internal constructor(val user: User, val credentials: Credentials) : ViewCommand<MainView>("showBuySubscriptionDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showBuySubscriptionDialog(user, credentials)
        }
    }

    override fun showToast(messageId: Int) {
        val command = ShowToastCommand(
            messageId
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: MainView in mViews) {
            view.showToast(messageId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand internal constructor(val messageId: Int) : ViewCommand<MainView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: MainView) {
            mvpView.showToast(messageId)
        }
    }

    /**
     * This is the text overload of showToast. Its command carries a String but shares the tag
     * showToast with the resource-id variant, so only the command class tells the two apart.
     */
    override fun showToast(text: String) {
        val command = ShowToast1Command(
            text
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: MainView in mViews) {
            view.showToast(text)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowToast1Command internal constructor(val text: String) : ViewCommand<MainView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: MainView) {
            mvpView.showToast(text)
        }
    }

    /**
     * A value queued while detached is applied once on attach; a value already applied is not
     * restored when a view reattaches.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(
            isVisible
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: MainView in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<MainView>(
        "setProgressVisibility",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: MainView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Each update made while detached is queued as a separate command, so all of them are replayed
     * in order on attach, not only the last.
     */
    override fun setProgressStatus(status: String) {
        val command = SetProgressStatusCommand(
            status
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: MainView in mViews) {
            view.setProgressStatus(status)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressStatusCommand internal constructor(val status: String) : ViewCommand<MainView>(
        "setProgressStatus",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: MainView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * This is a separate command from setProgressVisibility, so the content and progress areas are
     * toggled independently.
     */
    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(
            isVisible
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: MainView in mViews) {
            view.setContentVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetContentVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<MainView>(
        "setContentVisibility",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: MainView) {
            mvpView.setContentVisibility(isVisible)
        }
    }
}
