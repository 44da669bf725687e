/*
 * Contract for buying a map product by its id, started from an activity and yielding the resulting
 * purchase.
 */
package com.norvino.smartsky.domain.products.map

import android.app.Activity
import com.norvino.smartsky.domain.subscription.Purchase
import io.reactivex.Single

interface BuyMapRegionUseCase {
    operator fun invoke(activity: Activity, productId: String): Single<Purchase>
}
