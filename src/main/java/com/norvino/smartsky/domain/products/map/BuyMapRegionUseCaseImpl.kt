/*
 * Buys a map product as a one-time in-app purchase through the billing service.
 */
package com.norvino.smartsky.domain.products.map

import android.app.Activity
import com.norvino.smartsky.data.billing.BillingService
import com.norvino.smartsky.domain.subscription.Purchase
import io.reactivex.Single

class BuyMapRegionUseCaseImpl(private val billingService: BillingService):BuyMapRegionUseCase {

    override fun invoke(activity: Activity, productId: String): Single<Purchase> {
        // Details are looked up first because the purchase call takes the resolved details, not
        // the bare id; a failed lookup skips the purchase.
        return billingService.getInAppProductDetails(productId)
            .flatMap {billingService.buyOneTimeProduct(activity,it)  }
    }
}
