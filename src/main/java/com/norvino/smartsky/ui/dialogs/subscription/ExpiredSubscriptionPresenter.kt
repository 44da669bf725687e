/*
 * Sets up the expired-subscription dialog by checking the billing service for a subscription
 * purchase that is still unacknowledged, then configuring the view's buttons. The view always gets
 * an exit button. The primary button is either "activate" (a pending purchase exists) or "buy" (no
 * purchase). Both open the subscription dialog, whose result either closes this dialog or repeats
 * the check.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import android.content.Context
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.data.billing.BillingService
import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.models.Optional
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User
import io.reactivex.Single
import javax.inject.Inject

@InjectViewState
class ExpiredSubscriptionPresenter constructor(
    private val credentials: Credentials,
    private val user: User
) : BasePresenter<ExpiredSubscriptionDialogView>() {

    /**
     * Injection runs at construction, so the lateinit fields are set before Moxy can call
     * onFirstViewAttach.
     */
    init {
        SmartSkyApp.getAppComponent().inject(this)
    }

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var billingService: BillingService

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        fetchData()
    }

    private fun fetchData() {
        // Each call rebuilds both buttons from a fresh query, so calling it again replaces the
        // earlier setup.
        val observable = getUnacknowledgedSubscriptionPurchase()
            .subscribe { option ->
                val exitText = context.getString(R.string.exit_app)
                viewState.setSecondaryButton(exitText) {
                    viewState.exit()
                }
                // A present value means a purchase is waiting for acknowledgement. It is passed on
                // so the subscription dialog can activate it rather than start a new purchase.
                val purchase = option.value
                if (purchase != null) {
                    viewState.setNotesVisible(true)
                    val primaryText = context.getString(R.string.activate_subscription)
                    viewState.setPrimaryButton(primaryText) {
                        viewState.showSubscriptionDialog(user, credentials, purchase) {
                            onSubscriptionPurchaseResult(it)
                        }
                    }
                } else {
                    viewState.setNotesVisible(false)
                    val primaryText = context.getString(R.string.buy_subscription)
                    viewState.setPrimaryButton(primaryText) {
                        viewState.showSubscriptionDialog(user, credentials, null) {
                            onSubscriptionPurchaseResult(it)
                        }
                    }
                }
            }
        // Ties the subscription to the presenter's lifetime so a late billing result cannot reach
        // a destroyed view.
        disposeOnDestroy(observable)
    }

    private fun getUnacknowledgedSubscriptionPurchase(): Single<Optional<Purchase>> =
        billingService.getUnacknowledgedSubscriptionPurchase()

    private fun onSubscriptionPurchaseResult(result: SubscriptionPurchaseResult) {
        when(result.resultCode) {
            SubscriptionPurchaseResultCode.SUCCESS -> {
                viewState.close()
            }
            SubscriptionPurchaseResultCode.ACKNOWLEDGE_ERROR -> {
                // Querying again rebuilds the buttons, so a purchase that is still unacknowledged
                // is offered for activation.
                fetchData()
            }
            else -> {

            }
        }
    }

}
