// Stand-in for Google Play Billing (com.android.billingclient.api, the store service): a store with its own small catalogue that holds no purchases and takes no payment.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * A store here on the device: it connects at once, answers product queries from [CATALOGUE], holds
 * no purchases, and ends every purchase flow without a purchase, as a flow that was not paid.
 * Answers come later on the main thread, as the store's do.
 */
class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun enablePendingPurchases() = this

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        /**
         * Unlike Play Billing, build here does not require enablePendingPurchases to have been
         * called, and that call does nothing here.
         */
        fun build() = BillingClient(checkNotNull(listener) { "a purchases listener is required" })
    }

    private val mainThread = Handler(Looper.getMainLooper())

    var isReady = false
        private set

    /**
     * Setup always finishes with OK on a later main-loop pass, and onBillingServiceDisconnected is
     * never called, unlike Play Billing, where setup can fail and the service connection can drop.
     */
    fun startConnection(listener: BillingClientStateListener) = answer {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = answer {
        listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK),
            CATALOGUE.filter { it.type == params.skuType && it.sku in params.skusList })
    }

    /** The store takes no payment, so it holds no purchases, now or in its history. */
    fun queryPurchases(skuType: String) = Purchase.PurchasesResult(BillingResult(BillingResponseCode.OK), emptyList())

    fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) = answer {
        listener.onPurchaseHistoryResponse(BillingResult(BillingResponseCode.OK), emptyList())
    }

    /** The flow ends as one that was not paid: no purchase comes of it. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The activity and params are ignored and no purchase screen is shown, whereas Play
        // Billing shows the store's purchase screen for the given product.
        answer { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "no payment was made"), null) }
        return BillingResult(BillingResponseCode.OK)
    }

    /** No purchase is held, so none can be consumed. */
    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = answer {
        listener.onConsumeResponse(BillingResult(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)
    }

    private fun answer(work: () -> Unit) {
        mainThread.post(work)
    }

    companion object {
        /**
         * The context is ignored here, whereas Play Billing uses it to bind to the Play Store
         * service.
         */
        fun newBuilder(context: Context) = Builder()

        private val PERIODS = listOf("month" to "P1M", "quarter" to "P3M", "year" to "P1Y")

        /** The store's products: the app's subscriptions in three periods each, and its map regions. */
        private val CATALOGUE: List<SkuDetails> =
            listOf("basic" to "Basic", "basic_charts" to "Basic with charts", "advanced" to "Advanced")
                .flatMapIndexed { plan, (id, title) ->
                    PERIODS.mapIndexed { period, (name, iso) ->
                        val roubles = (plan + 1) * 300 * listOf(1, 3, 10)[period]
                        SkuDetails("russia.$id.$name", SkuType.SUBS, title, "$title plan, billed every $name", roubles, iso)
                    }
                } +
                listOf("basic.russia.plus.all" to "Basic (old plan)", "advanced.russia.plus.all" to "Advanced (old plan)")
                    .map { (sku, title) -> SkuDetails(sku, SkuType.SUBS, title, "$title, billed every year", 3000, "P1Y") } +
                listOf("ifr" to "IFR Russia", "central_district" to "Central", "far_eastern_district" to "Far Eastern",
                    "southern_district" to "Southern", "privolzhskiy_district" to "Volga", "urals_district" to "Urals",
                    "northwest_district" to "Northwestern", "siberian_district" to "Siberian")
                    .map { (id, title) -> SkuDetails("russia.mapbox.$id", SkuType.INAPP, title, "Raster maps of the region, bought once", 900, "") }
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

fun interface PurchaseHistoryResponseListener {
    fun onPurchaseHistoryResponse(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}

/** A product of the store; [price] is written as the store writes it, in roubles with kopecks. */
class SkuDetails internal constructor(
    val sku: String,
    val type: String,
    val title: String,
    val description: String,
    roubles: Int,
    val subscriptionPeriod: String
) {
    val priceAmountMicros = roubles * 1_000_000L
    val price = "$roubles,00 ₽"
}

class SkuDetailsParams private constructor(val skuType: String, val skusList: List<String>) {
    class Builder internal constructor() {
        private var type = ""
        private var skus = listOf<String>()

        fun setType(type: String) = apply { this.type = type }

        fun setSkusList(skus: List<String>) = apply { this.skus = skus }

        fun build() = SkuDetailsParams(type, skus)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails?, val subscriptionUpdateParams: SubscriptionUpdateParams?) {
    object ProrationMode {
        const val IMMEDIATE_WITH_TIME_PRORATION = 1
        const val IMMEDIATE_AND_CHARGE_PRORATED_PRICE = 2
    }

    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null
        private var update: SubscriptionUpdateParams? = null

        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }

        fun setSubscriptionUpdateParams(update: SubscriptionUpdateParams) = apply { this.update = update }

        fun build() = BillingFlowParams(skuDetails, update)
    }

    class SubscriptionUpdateParams private constructor(val oldSkuPurchaseToken: String, val prorationMode: Int) {
        class Builder internal constructor() {
            private var token = ""
            private var mode = 0

            fun setOldSkuPurchaseToken(token: String) = apply { this.token = token }

            fun setReplaceSkusProrationMode(mode: Int) = apply { this.mode = mode }

            fun build() = SubscriptionUpdateParams(token, mode)
        }

        companion object {
            fun newBuilder() = Builder()
        }
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""

        fun setPurchaseToken(token: String) = apply { this.token = token }

        fun build() = ConsumeParams(token)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class AccountIdentifiers(val obfuscatedAccountId: String?)

/** A purchase as the store reports it. */
class Purchase(
    val orderId: String,
    val skus: List<String>,
    val purchaseToken: String,
    val purchaseTime: Long,
    val accountIdentifiers: AccountIdentifiers?,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean
) {
    class PurchasesResult(private val billingResult: BillingResult, val purchasesList: List<Purchase>?) {
        val responseCode get() = billingResult.responseCode
    }
}
