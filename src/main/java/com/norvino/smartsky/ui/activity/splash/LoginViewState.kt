/*
 * Stands between a presenter and any number of attached login views, recording each call as a
 * command object so that views attaching later, or re-attaching after recreation, can be brought
 * up to date. Every override takes the same path: build the command, hand it to the queue with
 * beforeApply so its strategy can reshape the queue, return early if no view is attached,
 * otherwise call the same method on each view in turn, then call afterApply. The inner command
 * classes pair a tag and strategy with an apply method that replays the call on one view.
 */
package com.norvino.smartsky.ui.activity.splash

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.Device
import com.norvino.smartsky.models.user.User

/**
 * Implements LoginView itself, so a presenter calls it exactly as it would call a view; the mViews
 * set and the mViewCommands queue come from MvpViewState.
 */
class `LoginView$$State` : MvpViewState<LoginView>(), LoginView {

    override fun startAuthorization() {
        val startAuthorizationCommand = StartAuthorizationCommand()
        // beforeApply runs before the attached-view check, so the command is queued even when
        // nothing is attached; under the add-to-end-single strategy any earlier
        // StartAuthorizationCommand is removed first, leaving one entry.
        mViewCommands.beforeApply(startAuthorizationCommand)

        // With no view attached the method returns here and afterApply is skipped; the queued
        // command waits and is replayed when a view attaches.
        if (hasNotView()) return

        for (view in mViews) {
            view.startAuthorization()
        }

        // afterApply lets the strategy tidy the queue once every view has run the call; for this
        // strategy it leaves the command in place so later views replay it.
        mViewCommands.afterApply(startAuthorizationCommand)
    }

    override fun startInitialization() {
        // Example: startAuthorization, startInitialization, startAuthorization leaves the queue as
        // [StartInitialization, StartAuthorization], because the second authorization command
        // replaces the first rather than stacking.
        val startInitializationCommand = StartInitializationCommand()
        mViewCommands.beforeApply(startInitializationCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.startInitialization()
        }

        mViewCommands.afterApply(startInitializationCommand)
    }

    override fun openTabsScreen() {
        val openTabsScreenCommand = OpenTabsScreenCommand()
        // The single-state strategy clears the whole queue before adding this command: after
        // startAuthorization and startDataLoading, an openTabsScreen call leaves only
        // [OpenTabsScreen] for a newly attached view.
        mViewCommands.beforeApply(openTabsScreenCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.openTabsScreen()
        }

        mViewCommands.afterApply(openTabsScreenCommand)
    }

    override fun skipViewState() {
        val skipViewStateCommand = SkipViewStateCommand()
        // Clears the queue the same way as openTabsScreen, so everything queued so far is
        // discarded and a re-attached view replays only this call.
        mViewCommands.beforeApply(skipViewStateCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.skipViewState()
        }

        mViewCommands.afterApply(skipViewStateCommand)
    }

    override fun setUserNameErrorVisible(isVisible: Boolean) {
        val setUserNameErrorVisibleCommand = SetUserNameErrorVisibleCommand(isVisible)
        // One-execution strategy: the command is appended here and removed again in afterApply
        // once the views have run it; if no view is attached it stays queued, runs on the next
        // attach and is dropped then.
        mViewCommands.beforeApply(setUserNameErrorVisibleCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setUserNameErrorVisible(isVisible)
        }

        mViewCommands.afterApply(setUserNameErrorVisibleCommand)
    }

    override fun setPasswordErrorVisible(isVisible: Boolean) {
        val setPasswordErrorVisibleCommand = SetPasswordErrorVisibleCommand(isVisible)
        mViewCommands.beforeApply(setPasswordErrorVisibleCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setPasswordErrorVisible(isVisible)
        }

        mViewCommands.afterApply(setPasswordErrorVisibleCommand)
    }

    override fun showAgreementDialog() {
        val showAgreementDialogCommand = ShowAgreementDialogCommand()
        // With no view attached, the agreement dialog request stays queued and is shown when a
        // view next attaches, then dropped.
        mViewCommands.beforeApply(showAgreementDialogCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showAgreementDialog()
        }

        mViewCommands.afterApply(showAgreementDialogCommand)
    }

    override fun startDataLoading() {
        val startDataLoadingCommand = StartDataLoadingCommand()
        mViewCommands.beforeApply(startDataLoadingCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.startDataLoading()
        }

        mViewCommands.afterApply(startDataLoadingCommand)
    }

    override fun showPrivacyPolicyDialog(callback: Runnable) {
        // The command holds the callback, and under the add-to-end-single strategy it stays queued
        // after it runs, so each newly attached view shows the dialog again with that same
        // Runnable.
        val showPrivacyPolicyDialogCommand = ShowPrivacyPolicyDialogCommand(callback)
        mViewCommands.beforeApply(showPrivacyPolicyDialogCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showPrivacyPolicyDialog(callback)
        }

        mViewCommands.afterApply(showPrivacyPolicyDialogCommand)
    }

    override fun showTrialExpiredDialog(user: User, credentials: Credentials) {
        // User and credentials are stored in the command so that a view attaching before it has
        // run still receives them.
        val showTrialExpiredDialogCommand = ShowTrialExpiredDialogCommand(user, credentials)
        mViewCommands.beforeApply(showTrialExpiredDialogCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showTrialExpiredDialog(user, credentials)
        }

        mViewCommands.afterApply(showTrialExpiredDialogCommand)
    }

    override fun showSubscriptionExpiredDialog(user: User, credentials: Credentials) {
        val showSubscriptionExpiredDialogCommand = ShowSubscriptionExpiredDialogCommand(user, credentials)
        mViewCommands.beforeApply(showSubscriptionExpiredDialogCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSubscriptionExpiredDialog(user, credentials)
        }

        mViewCommands.afterApply(showSubscriptionExpiredDialogCommand)
    }

    override fun showDeviceManagerDialog(user: User, onDeviceDeleteCallback: (Device) -> Unit) {
        // The delete callback is captured in the command and passed unchanged to every view, so
        // every view calls back into the same function.
        val showDeviceManagerDialogCommand = ShowDeviceManagerDialogCommand(user, onDeviceDeleteCallback)
        mViewCommands.beforeApply(showDeviceManagerDialogCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showDeviceManagerDialog(user, onDeviceDeleteCallback)
        }

        mViewCommands.afterApply(showDeviceManagerDialogCommand)
    }

    override fun showError(message: Int, vararg cause: String) {
        // The vararg arrives as an array, is stored in the command as it is, and is spread back
        // into separate arguments for each view.
        val showErrorCommand = ShowErrorCommand(message, cause)
        mViewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showError(message, *cause)
        }

        mViewCommands.afterApply(showErrorCommand)
    }

    override fun showError(message: String) {
        // A separate command class for the String overload; it carries the same showError tag as
        // ShowErrorCommand, which the one-execution strategy does not consult, so both kinds can
        // sit in the queue together.
        val showError1Command = ShowError1Command(message)
        mViewCommands.beforeApply(showError1Command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(showError1Command)
    }

    /**
     * showToast, setProgressVisibility, setProgressStatus and setContentVisibility come from
     * BaseView and follow the same one-execution path.
     */
    override fun showToast(resId: Int) {
        val showToastCommand = ShowToastCommand(resId)
        mViewCommands.beforeApply(showToastCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(showToastCommand)
    }

    override fun showToast(text: String) {
        val showToast1Command = ShowToast1Command(text)
        mViewCommands.beforeApply(showToast1Command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showToast(text)
        }

        mViewCommands.afterApply(showToast1Command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Each visibility change runs once and is then dropped, so a view re-attaching later does
        // not get the last visibility replayed; it has to be set again.
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setProgressVisibilityCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(setProgressVisibilityCommand)
    }

    override fun setProgressStatus(status: String) {
        val setProgressStatusCommand = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(setProgressStatusCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressStatus(status)
        }

        mViewCommands.afterApply(setProgressStatusCommand)
    }

    override fun setContentVisibility(isVisible: Boolean) {
        val setContentVisibilityCommand = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setContentVisibilityCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setContentVisibility(isVisible)
        }

        mViewCommands.afterApply(setContentVisibilityCommand)
    }

    /**
     * Each inner command stores the call's arguments and replays them in apply; the first
     * constructor argument is its tag and the second is the strategy class the queue consults,
     * here matching the interface's annotation for startAuthorization.
     */
    inner class StartAuthorizationCommand :
        ViewCommand<LoginView>("startAuthorization", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.startAuthorization()
    }

    inner class StartInitializationCommand :
        ViewCommand<LoginView>("startInitialization", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.startInitialization()
    }

    inner class OpenTabsScreenCommand :
        ViewCommand<LoginView>("openTabsScreen", SingleStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.openTabsScreen()
    }

    inner class SkipViewStateCommand :
        ViewCommand<LoginView>("skipViewState", SingleStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.skipViewState()
    }

    /**
     * Interface methods without their own annotation get OneExecutionStateStrategy from the
     * interface-level annotation, as here.
     */
    inner class SetUserNameErrorVisibleCommand(val isVisible: Boolean) :
        ViewCommand<LoginView>("setUserNameErrorVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.setUserNameErrorVisible(isVisible)
    }

    inner class SetPasswordErrorVisibleCommand(val isVisible: Boolean) :
        ViewCommand<LoginView>("setPasswordErrorVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.setPasswordErrorVisible(isVisible)
    }

    inner class ShowAgreementDialogCommand :
        ViewCommand<LoginView>("showAgreementDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.showAgreementDialog()
    }

    inner class StartDataLoadingCommand :
        ViewCommand<LoginView>("startDataLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.startDataLoading()
    }

    inner class ShowPrivacyPolicyDialogCommand(val callback: Runnable) :
        ViewCommand<LoginView>("showPrivacyPolicyDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.showPrivacyPolicyDialog(callback)
    }

    inner class ShowTrialExpiredDialogCommand(val user: User, val credentials: Credentials) :
        ViewCommand<LoginView>("showTrialExpiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.showTrialExpiredDialog(user, credentials)
    }

    inner class ShowSubscriptionExpiredDialogCommand(val user: User, val credentials: Credentials) :
        ViewCommand<LoginView>("showSubscriptionExpiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.showSubscriptionExpiredDialog(user, credentials)
    }

    inner class ShowDeviceManagerDialogCommand(val user: User, val onDeviceDeleteCallback: (Device) -> Unit) :
        ViewCommand<LoginView>("showDeviceManagerDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.showDeviceManagerDialog(user, onDeviceDeleteCallback)
    }

    /**
     * Stores the varargs as Array<out String>, which accepts the array from any call site, and
     * spreads it again on replay.
     */
    inner class ShowErrorCommand(val message: Int, val cause: Array<out String>) :
        ViewCommand<LoginView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.showError(message, *cause)
    }

    inner class ShowError1Command(val message: String) :
        ViewCommand<LoginView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.showError(message)
    }

    inner class ShowToastCommand(val resId: Int) :
        ViewCommand<LoginView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.showToast(resId)
    }

    /**
     * The numbered suffix separates the String overload of showToast from ShowToastCommand; both
     * use the showToast tag.
     */
    inner class ShowToast1Command(val text: String) :
        ViewCommand<LoginView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.showToast(text)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<LoginView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.setProgressVisibility(isVisible)
    }

    inner class SetProgressStatusCommand(val status: String) :
        ViewCommand<LoginView>("setProgressStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.setProgressStatus(status)
    }

    inner class SetContentVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<LoginView>("setContentVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoginView) = mvpView.setContentVisibility(isVisible)
    }
}
