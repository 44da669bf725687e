/*
 * Resolves a user's subscription to billing details by passing its type to the
 * subscription-details lookup.
 */
package com.norvino.smartsky.domain.subscription

import com.norvino.smartsky.models.Optional
import com.norvino.smartsky.models.toOptional
import com.norvino.smartsky.models.user.UserSubscription

import io.reactivex.Single

class GetUserSubscriptionDetailsUseCaseImpl(
        private val getSubscriptionDetailsUseCase: GetSubscriptionDetailsUseCase
) : GetUserSubscriptionDetailsUseCase {

    override operator fun invoke(userSubscription: UserSubscription?): Single<Optional<SubscriptionDetails>> {
        return if (userSubscription == null) {
            // With no subscription there is no billing request, and an empty Optional comes back
            // at once.
            Single.just(null.toOptional())
        } else {
            getSubscriptionDetailsUseCase(userSubscription.type)
        }
    }

}
