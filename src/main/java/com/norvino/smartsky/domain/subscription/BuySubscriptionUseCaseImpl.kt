/*
 * Starts a subscription purchase, choosing between a fresh buy and a change of an existing plan.
 * The user's current subscription is resolved to billing details alongside the requested one. That
 * pair then decides which billing call runs and, for a change, in which mode.
 */
package com.norvino.smartsky.domain.subscription

import android.app.Activity

import com.norvino.smartsky.data.billing.BillingService
import com.norvino.smartsky.data.billing.SubscriptionChangeMode
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.UserSubscription

import io.reactivex.Single

class BuySubscriptionUseCaseImpl(
        private val billingService: BillingService,
        private val getUserSubscriptionDetailsUseCase: GetUserSubscriptionDetailsUseCase
) : BuySubscriptionUseCase {

    override operator fun invoke(
            activity: Activity,
            credentials: Credentials,
            subscription: SubscriptionDetails,
            userSubscription: UserSubscription?
    ): Single<Purchase> {
        // Zipping with Single.just puts the new details next to the current ones, with the
        // lookup's Optional unwrapped to a nullable value.
        return Single.zip(
                Single.just(subscription),
                getUserSubscriptionDetailsUseCase(userSubscription),
                { newSubscription, currentSubscription ->
                    newSubscription to currentSubscription.value
                }
        ).flatMap { (newSubscription, currentSubscription) ->
            if (userSubscription != null && !userSubscription.isExpired && currentSubscription != null) {
                // A change applies only when the user has an unexpired subscription whose lookup
                // returned details. An expired subscription, or an empty lookup, goes through
                // buySubscription instead. Equal prices count as UPGRADE: new 999 against current
                // 499, or 499 against 499, gives UPGRADE, while 499 against 999 gives DOWNGRADE.
                val mode = if (newSubscription.tariffPlan.price >= currentSubscription.tariffPlan.price)
                    SubscriptionChangeMode.UPGRADE else SubscriptionChangeMode.DOWNGRADE
                billingService.changeSubscription(
                        activity,
                        newSubscription,
                        userSubscription,
                        mode
                )
            } else {
                billingService.buySubscription(
                        activity,
                        newSubscription
                )
            }
        }
    }

}
