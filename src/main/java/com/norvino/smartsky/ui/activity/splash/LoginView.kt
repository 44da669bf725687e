/*
 * Declares the screen contract a presenter drives during login and startup: starting
 * authorization, initialization and data loading, flagging field errors, and showing agreement,
 * privacy, expiry, device and error dialogs. Each method's strategy annotation decides how the
 * call is kept for views that attach later. Methods without their own annotation take the
 * interface-wide one-execution rule, so they run once and are then dropped.
 */
package com.norvino.smartsky.ui.activity.splash

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.Device
import com.norvino.smartsky.models.user.User

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface LoginView : BaseView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun startAuthorization()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun startInitialization()

    @StateStrategyType(value = SingleStateStrategy::class)
    fun openTabsScreen()

    /**
     * The single-state strategy wipes every queued command, so a view attaching afterwards replays
     * only this call.
     */
    @StateStrategyType(value = SingleStateStrategy::class)
    fun skipViewState()

    fun setUserNameErrorVisible(isVisible: Boolean)

    fun setPasswordErrorVisible(isVisible: Boolean)

    fun showAgreementDialog()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun startDataLoading()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showPrivacyPolicyDialog(callback: Runnable)

    fun showTrialExpiredDialog(user: User, credentials: Credentials)

    fun showSubscriptionExpiredDialog(user: User, credentials: Credentials)

    fun showDeviceManagerDialog(user: User, onDeviceDeleteCallback: (Device) -> Unit)

    fun showError(message: Int, vararg cause: String)

    fun showError(message: String)
}
