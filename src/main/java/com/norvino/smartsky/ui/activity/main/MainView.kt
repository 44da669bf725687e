/*
 * Declares the dialogs the main screen can show for authorization, trial and subscription states,
 * on top of the base view's calls. With the one-execution strategy on the interface, each call
 * reaches a view once and is not replayed when the view reattaches.
 */
package com.norvino.smartsky.ui.activity.main

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User

@StateStrategyType(OneExecutionStateStrategy::class)
interface MainView : BaseView {
    fun showAuthorizationErrorDialog(message: Int)

    fun showTrialExpiredDialog(user: User, credentials: Credentials)

    fun showSubscriptionExpiredDialog(user: User, credentials: Credentials)

    fun showSubscriptionDialog(user: User, credentials: Credentials)

    fun showBuySubscriptionDialog(user: User, credentials: Credentials)
}
