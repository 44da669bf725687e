/*
 * Contract for resolving the user's current subscription, possibly absent, to its billing details.
 */
package com.norvino.smartsky.domain.subscription

import com.norvino.smartsky.models.Optional
import com.norvino.smartsky.models.user.UserSubscription

import io.reactivex.Single

interface GetUserSubscriptionDetailsUseCase {

    operator fun invoke(userSubscription: UserSubscription?): Single<Optional<SubscriptionDetails>>

}
