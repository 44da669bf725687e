/*
 * Fetches subscription details from billing and wraps them in an Optional, turning an
 * unsupported-product error into an empty result.
 */
package com.norvino.smartsky.domain.subscription

import com.norvino.smartsky.data.billing.BillingService
import com.norvino.smartsky.models.Optional
import com.norvino.smartsky.models.toOptional

import io.reactivex.Single

class GetSubscriptionDetailsUseCaseImpl(
    private val billingService: BillingService
) : GetSubscriptionDetailsUseCase {

    override operator fun invoke(subscriptionId: String): Single<Optional<SubscriptionDetails>> {
        return billingService.getSubscriptionDetails(subscriptionId)
            .map(SubscriptionDetails?::toOptional)
            .onErrorReturn { throwable ->
                if (throwable is BillingService.UnsupportedProductException)
                    // Only UnsupportedProductException maps to empty; any other error is rethrown,
                    // so the returned Single still fails.
                    null.toOptional()
                else
                    throw throwable
            }
    }

}
