/*
 * Contract for starting a subscription purchase from an activity, given the target details and the
 * user's current subscription, if any. It yields the resulting purchase.
 */
package com.norvino.smartsky.domain.subscription

import android.app.Activity

import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.UserSubscription

import io.reactivex.Single

interface BuySubscriptionUseCase {


    operator fun invoke(
        activity: Activity,
        credentials: Credentials,
        subscription: SubscriptionDetails,
        userSubscription: UserSubscription?
    ): Single<Purchase>

}
