/*
 * Acknowledges a purchase by sending its product id and token to the remote user source. On
 * success it marks the order acknowledged in billing and stores the returned user locally. Any
 * failure surfaces as AcknowledgePurchaseException carrying the purchase.
 */
package com.norvino.smartsky.domain.subscription

import com.norvino.smartsky.data.billing.BillingService
import com.norvino.smartsky.data.user.local.UserRemoteDataSource
import com.norvino.smartsky.data.user.remote.UserLocalDataSource
import com.norvino.smartsky.extensions.rx.retryAfterDelay
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User

import io.reactivex.Single

import java.util.concurrent.TimeUnit

class AcknowledgeSubscriptionUseCaseImpl(
    private val billingService: BillingService,
    private val userRemoteDataSource: UserRemoteDataSource,
    private val userLocalDataSource: UserLocalDataSource
) : AcknowledgeSubscriptionUseCase {

    override operator fun invoke(
        purchase: Purchase,
        credentials: Credentials
    ): Single<User> {
        // retryAfterDelay (delay 2, times 5, seconds) wraps only the remote call, so billing and
        // local storage are touched only after a final success.
        return userRemoteDataSource.acknowledgeSubscription(
            credentials = credentials.basic(),
            subscriptionType = purchase.productId,
            purchaseToken = purchase.purchaseToken
        ).retryAfterDelay(delay = 2, times = 5, unit = TimeUnit.SECONDS)
            .doOnSuccess {
                // This step and saveUser sit before onErrorResumeNext, so a throw in either is
                // also wrapped as AcknowledgePurchaseException.
                billingService.setPurchaseAcknowledged(orderId = purchase.orderId)
            }
            .doOnSuccess(userLocalDataSource::saveUser)
            .onErrorResumeNext { e -> Single.error(AcknowledgePurchaseException(e, purchase)) }
    }

}
