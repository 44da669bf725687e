/*
 * Stores purchases in two private SharedPreferences files, one per product type, each mapping an
 * order id to the purchase as a JSON string. Every public method first picks the file with
 * getStorage. Saves and deletes commit synchronously, and reads turn the JSON back into a Purchase
 * with parsePurchaseJson, the inverse of toJsonString.
 */
package com.norvino.smartsky.data.billing

import android.content.Context
import android.content.SharedPreferences
import com.norvino.smartsky.domain.billing.ProductType
import com.norvino.smartsky.domain.subscription.Purchase
import org.json.JSONException
import org.json.JSONObject

internal class PurchasesRepositoryImpl(
    private val context: Context
) : PurchasesRepository {
    /**
     * Opened lazily, so no preference file is touched until a subscription purchase is read or
     * written.
     */
    private val subsPurchasesStorage: SharedPreferences by lazy {
        context.getSharedPreferences("subscriptionPurchases", Context.MODE_PRIVATE)
    }

    private val consumablePurchasesStorage: SharedPreferences by lazy {
        context.getSharedPreferences("consumablePurchases", Context.MODE_PRIVATE)
    }

    /**
     * This when is used as an expression, so it must cover every ProductType; adding a type
     * without a branch stops compilation.
     */
    private fun getStorage(type: ProductType): SharedPreferences = when (type) {
        ProductType.SUBSCRIPTION -> subsPurchasesStorage
        ProductType.CONSUMABLE_PRODUCT -> consumablePurchasesStorage
    }

    /**
     * Parses every stored value, so one unparseable entry throws JSONException and no list is
     * returned; an empty file yields an empty list.
     */
    override fun getAllPurchases(productType: ProductType): List<Purchase> =
        getStorage(productType).all.values.map {
            parsePurchaseJson(it.toString())
        }

    override fun savePurchase(purchase: Purchase) {
        // The order id is the key, so saving a purchase whose order id already exists replaces the
        // earlier entry.
        getStorage(purchase.productType).edit()
            .putString(purchase.orderId, toJsonString(purchase))
            .commit()
    }

    /**
     * Returns null only when no entry exists for the order id; a present but malformed entry
     * throws instead.
     */
    override fun getPurchase(orderId: String, productType: ProductType): Purchase? =
        getStorage(productType).getString(orderId, null)?.let {
            parsePurchaseJson(it)
        }

    override fun deletePurchaseEntries(orderIds: List<String>, productType: ProductType) {
        // Removals go through one editor and one commit, so all listed ids are removed together;
        // an empty list commits no change.
        val editor = getStorage(productType).edit()
        orderIds.forEach {
            editor.remove(it)
        }
        editor.commit()
    }

    override fun deletePurchaseEntry(orderId: String, productType: ProductType) {
        getStorage(productType).edit().remove(orderId).commit()
    }

    override fun clear(productType: ProductType) {
        getStorage(productType).edit().clear().commit()
    }

    @Throws(JSONException::class)
    private fun parsePurchaseJson(json: String): Purchase {
        // Every field is required: getString, getLong and getBoolean throw JSONException when a
        // key is missing or its value cannot be coerced.
        val jsonObject = JSONObject(json)

        val orderId = jsonObject.getString("orderId")
        val productId = jsonObject.getString("productId")
        val productTypeName = jsonObject.getString("productType")
        val productType = try {
            ProductType.valueOf(productTypeName)
        } catch (e: Exception) {
            null
        }
        val purchaseToken = jsonObject.getString("purchaseToken")
        val purchaseTime = jsonObject.getLong("purchaseTime")
        // -1 marks a purchase without user id
        val userId = jsonObject.getLong( "userId").takeIf { it != -1L }
        val isAcknowledged = jsonObject.getBoolean("isAcknowledged")
        val isAutoRenewing = jsonObject.getBoolean("isAutoRenewing")

        return Purchase(
            orderId,
            productId,
            productType!!,
            purchaseToken,
            purchaseTime,
            userId,
            isAcknowledged,
            isAutoRenewing
        )
    }

    private fun toJsonString(purchase: Purchase): String {

        val obj: JSONObject = with(purchase) {
            JSONObject().apply {
                put("orderId", orderId)
                put("productId", productId)
                put("productType", productType)
                put("purchaseToken", purchaseToken)
                put("purchaseTime", purchaseTime)
                // A null userId is written as -1 because put with a null value removes the key,
                // and the getLong read in parsePurchaseJson would then throw; for example, a null
                // userId is stored as -1 and read back as null.
                put("userId", userId ?: -1)
                put("isAcknowledged", isAcknowledged)
                put("isAutoRenewing", isAutoRenewing)
            }
        }
        return obj.toString()
    }
}
