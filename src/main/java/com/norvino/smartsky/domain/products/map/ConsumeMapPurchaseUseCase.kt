/*
 * Contract for settling map purchases and returning the map list refreshed afterwards.
 */
package com.norvino.smartsky.domain.products.map

import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.models.map.MapBox
import io.reactivex.Single

interface ConsumeMapPurchaseUseCase {
    operator fun invoke(purchases: List<Purchase>): Single<List<MapBox>>
}
