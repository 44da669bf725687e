/*
 * Contract for local storage of purchases, split by product type and keyed by order id. Reads and
 * saves may throw JSONException when stored data cannot be converted.
 */
package com.norvino.smartsky.data.billing

import com.norvino.smartsky.domain.billing.ProductType
import com.norvino.smartsky.domain.subscription.Purchase
import org.json.JSONException

interface PurchasesRepository {
    @Throws(JSONException::class)
    fun getAllPurchases(productType: ProductType): List<Purchase>
    @Throws(JSONException::class)
    fun savePurchase(purchase: Purchase)
    @Throws(JSONException::class)
    fun getPurchase(orderId: String, productType: ProductType): Purchase?
    fun deletePurchaseEntries(orderIds: List<String>, productType: ProductType)
    fun deletePurchaseEntry(orderId: String, productType: ProductType)
    fun clear(productType: ProductType)
}
