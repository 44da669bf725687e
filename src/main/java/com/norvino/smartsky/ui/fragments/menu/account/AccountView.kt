/*
 * Declares the account screen's view contract on top of BaseView. Each method is annotated with a
 * queuing strategy. Calls that describe lasting screen state use AddToEndSingleStrategy, and
 * dialogs, navigation and opening a store link are one-shot.
 */
package com.norvino.smartsky.ui.fragments.menu.account

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionPurchaseResult

interface AccountView : BaseView {

    /**
     * Calls with this strategy keep only their latest value, which is replayed to a view that
     * attaches again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorViewVisible(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRefreshProgressVisible(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressBarVisible(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUserDetails(userInfo: List<ListItem>)

    /**
     * Calls with this strategy run once, on the first view available. The queuing itself is done
     * by the command classes in AccountView$$State, which name the same strategies, so a change
     * made here needs the same change there.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLogoutAlertDialog(onConfirm: () -> Unit)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startLoginScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgressDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSubscriptionDialog(
        user: User,
        credentials: Credentials,
        purchase: Purchase?,
        onSubscriptionResult: (result: SubscriptionPurchaseResult) -> Unit
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProgressDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openGooglePlay(url: String)
}
