/*
 * Settles unacknowledged map purchases with the server and the billing service, then reloads the
 * raster map list.
 */
package com.norvino.smartsky.domain.products.map

import com.norvino.smartsky.data.billing.BillingService
import com.norvino.smartsky.data.user.local.UserRemoteDataSource
import com.norvino.smartsky.domain.rastermaps.RefreshRasterMapsUseCase
import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.extensions.rx.retryAfterDelay
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.network.CredentialsManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ConsumeMapPurchaseUseCaseImpl(private val billingService: BillingService,
                                    private val userRemoteDataSource: UserRemoteDataSource,
                                    private val refreshRasterMapsUseCase: RefreshRasterMapsUseCase): ConsumeMapPurchaseUseCase {

    /**
     * Credentials are read on every call, so each request uses whatever the manager holds when
     * that request is built.
     */
    private fun getBasicAuth() = CredentialsManager.getCredentials().basic()

    /**
     * Requests are built eagerly while mapping, then run one after another by concat; the first
     * failure stops the rest and skips the refresh. With no unacknowledged purchases, concat
     * completes at once and the refresh still runs. Defer delays the refresh until every
     * consumption has finished.
     */
    override fun invoke(purchases: List<Purchase>): Single<List<MapBox>> =
            purchases.filter { !it.isAcknowledged }
                    .map { buildConsumingRequest(it) }
                    .let { Completable.concat(it).observeOn(Schedulers.io()) }
                    .andThen( Single.defer { refreshRasterMapsUseCase() }  )

    /**
     * Builds the request for one purchase: the server call runs on the IO scheduler, and billing
     * consumption follows on the main thread only after the server replies. The retry wrapper
     * covers the whole chain.
     */
    private fun buildConsumingRequest(purchase: Purchase) : Completable {

        return userRemoteDataSource
                .consumeProduct(getBasicAuth(),purchase.productId, purchase.purchaseToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable {
                    billingService.consumePurchase(purchase)
                }.let { c ->
                    c.retryAfterDelay(2, 5, TimeUnit.SECONDS)
                }
    }
}
