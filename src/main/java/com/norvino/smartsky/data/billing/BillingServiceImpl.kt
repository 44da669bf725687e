/*
 * Wraps the Google Play Billing client in RxJava types for the product catalog, purchase flows,
 * consumption and purchase sync with a local purchase repository. Each remote operation starts
 * with connect(), which shares a single startConnection among all callers waiting at the same time
 * through connectionObservables and isConnecting. Sku details are loaded once per sku type into
 * in-memory maps, and the buy and change methods read those maps synchronously, so a catalog call
 * must have succeeded first. A purchase flow replaces purchaseUpdateEventSource and then waits for
 * onPurchasesUpdated, which saves the purchase locally and emits it. syncPurchases reconciles
 * Play's current purchases with the local store before the unacknowledged and unconsumed queries
 * filter them.
 */
package com.norvino.smartsky.data.billing

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.norvino.smartsky.data.billing.BillingService.BillingCanceledException
import com.norvino.smartsky.data.billing.BillingService.BillingConnectionException
import com.norvino.smartsky.data.billing.BillingService.BillingUnavailableException
import com.norvino.smartsky.data.billing.BillingService.InvalidPurchaseResultException
import com.norvino.smartsky.data.billing.BillingService.UnsupportedProductException
import com.norvino.smartsky.domain.billing.ProductType
import com.norvino.smartsky.domain.products.ProductDetails
import com.norvino.smartsky.domain.subscription.BillingPeriod
import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.domain.subscription.SubscriptionDetails
import com.norvino.smartsky.domain.subscription.SubscriptionType
import com.norvino.smartsky.domain.subscription.TariffPlan
import com.norvino.smartsky.extensions.rx.toCompletable
import com.norvino.smartsky.models.Optional
import com.norvino.smartsky.models.toOptional
import com.norvino.smartsky.models.user.UserSubscription
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.android.billingclient.api.Purchase as GooglePlayPurchase

/**
 * Registers itself as the purchases listener of its own billing client, so purchase results arrive
 * in onPurchasesUpdated rather than in launchBillingFlow's return value.
 */
class BillingServiceImpl(context: Context, private val purchasesLocalStorage: PurchasesRepository) :
    BillingService, PurchasesUpdatedListener {

    /**
     * True from startConnection until either setup callback runs; while it is set, connect only
     * queues a subject instead of starting a second connection.
     */
    private var isConnecting = false

    /**
     * Must be assigned by launchBillingFlow before Play reports a purchase update; each new flow
     * replaces it, so only the latest flow's subject receives results.
     */
    private lateinit var purchaseUpdateEventSource: PublishSubject<Purchase>
    /**
     * Subjects waiting on the current connection attempt; each gets the client or a
     * BillingConnectionException, and the list is then emptied.
     */
    internal val connectionObservables = mutableListOf<PublishSubject<BillingClient>>()

    /**
     * Still queried so their details are cached and their purchases map to SUBSCRIPTION, but
     * getSubscriptions leaves them out of the list it returns.
     */
    private val deprecatedSubscriptionsSku = setOf("basic.russia.plus.all", "advanced.russia.plus.all")

    internal val activeSubscriptionsSku = setOf(
        "russia.basic.month", "russia.basic.quarter", "russia.basic.year",
        "russia.basic_charts.month", "russia.basic_charts.quarter", "russia.basic_charts.year",
        "russia.advanced.month", "russia.advanced.quarter", "russia.advanced.year"
    )

    private val oneTimeProductsSku = setOf(
        "russia.mapbox.ifr",
        "russia.mapbox.far_eastern_district", "russia.mapbox.privolzhskiy_district", "russia.mapbox.northwest_district",
        "russia.mapbox.siberian_district", "russia.mapbox.urals_district", "russia.mapbox.central_district",
        "russia.mapbox.southern_district"
    )

    /**
     * Keyed by sku and filled by getSkuDetailsCache; nothing in this class removes entries.
     */
    private val subscriptionsCache = mutableMapOf<String, SkuDetails>()
    private val oneTimeProductsCache = mutableMapOf<String, SkuDetails>()

    /**
     * Pending purchases are enabled as the billing library requires, and this class receives
     * purchase updates as the listener.
     */
    internal val billingClient =
        BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()

    /**
     * Only active skus are returned, in the order Play delivered them, since mutableMapOf keeps
     * insertion order.
     */
    override fun getSubscriptions(): Single<List<SubscriptionDetails>> {
        return getSkuDetailsCache(BillingClient.SkuType.SUBS).map { cache: MutableMap<String, SkuDetails> ->
            cache
                .asSequence()
                .map { (_, skuDetails: SkuDetails) -> skuDetails }
                .filter { skuDetails: SkuDetails -> activeSubscriptionsSku.contains(skuDetails.sku) }
                .map { skuDetails: SkuDetails -> toSubscription(skuDetails) }
                .toList()
        }
    }

    /**
     * Fails with UnsupportedProductException when the sku is not in the cache, including
     * deprecated skus Play did not return.
     */
    override fun getSubscriptionDetails(subscriptionId: String): Single<SubscriptionDetails> {
        return getSkuDetails(BillingClient.SkuType.SUBS, subscriptionId).map { skuDetails: SkuDetails ->
            toSubscription(
                skuDetails
            )
        }
    }

    /**
     * Unlike getSubscriptions, every cached one-time product is returned without filtering.
     */
    override fun getInAppProducts(): Single<List<ProductDetails>> {
        return getSkuDetailsCache(BillingClient.SkuType.INAPP).map { cache: MutableMap<String, SkuDetails> ->
            cache.values.map { skuDetails: SkuDetails -> toProductDetails(skuDetails) }
        }
    }

    override fun getInAppProductDetails(productId: String): Single<ProductDetails> {
        return getSkuDetails(BillingClient.SkuType.INAPP, productId).map { skuDetails: SkuDetails ->
            toProductDetails(
                skuDetails
            )
        }
    }

    private fun getSkuDetails(skuType: String, sku: String): Single<SkuDetails> {
        return getSkuDetailsCache(skuType).map { cache: MutableMap<String, SkuDetails> ->
            cache[sku] ?: throw UnsupportedProductException(sku)
        }
    }

    /**
     * A non-empty cache is returned without contacting Play; if Play returns no details the map
     * stays empty and the next call queries again. Callers get the live map instance, not a copy.
     */
    private fun getSkuDetailsCache(skuType: String): Single<MutableMap<String, SkuDetails>> {
        val cache: MutableMap<String, SkuDetails>
        cache = when (skuType) {
            BillingClient.SkuType.SUBS -> subscriptionsCache
            BillingClient.SkuType.INAPP -> oneTimeProductsCache
            else -> throw IllegalStateException()
        }

        if (cache.isNotEmpty()) {
            return Single.fromCallable { cache }
        }

        // The query runs only after a connection emits, and firstOrError turns the result into a
        // Single that fails if the connection errors first.
        return connect()
            .switchMap { querySkuDetails(createSkuDetailsParams(skuType)).doOnSuccess { list -> list.forEach { details -> cache[details.sku] = details } }.toObservable() }
            .firstOrError()
            .map { return@map cache }
    }

    /**
     * For subscriptions the nine active and two deprecated skus go into one request of eleven
     * skus.
     */
    private fun createSkuDetailsParams(skuType: String): SkuDetailsParams {
        val list = when (skuType) {
            BillingClient.SkuType.SUBS -> activeSubscriptionsSku.toMutableList() + deprecatedSubscriptionsSku
            BillingClient.SkuType.INAPP -> oneTimeProductsSku.toList()
            else -> throw IllegalStateException()
        }
        return SkuDetailsParams.newBuilder().setType(skuType).setSkusList(list).build()
    }

    /**
     * The cache lookup happens at call time, so a missing sku throws here rather than arriving as
     * an error in the returned Single.
     */
    override fun buySubscription(activity: Activity, subscription: SubscriptionDetails): Single<Purchase> {
        val skuDetails: SkuDetails = subscriptionsCache[subscription.id]
            ?: throw UnsupportedProductException(subscription.id)
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        return launchBillingFlow(activity, params)
    }

    /**
     * The old purchase token tells Play which subscription is replaced, and the change mode picks
     * the proration applied to the switch.
     */
    override fun changeSubscription(
            activity: Activity,
            newSubscription: SubscriptionDetails,
            oldSubscription: UserSubscription,
            changeMode: SubscriptionChangeMode
    ): Single<Purchase> {
        val skuDetails = subscriptionsCache[newSubscription.id]
            ?: throw UnsupportedProductException(newSubscription.id)
        val params = BillingFlowParams
            .newBuilder()
            .setSkuDetails(skuDetails)
            .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldSkuPurchaseToken(oldSubscription.purchaseToken)
                .setReplaceSkusProrationMode(getProrationMode(changeMode))
                .build())
            .build()
        return launchBillingFlow(activity, params)
    }

    override fun buyOneTimeProduct(activity: Activity, product: ProductDetails): Single<Purchase> {
        val skuDetails = oneTimeProductsCache[product.productId]
            ?: throw UnsupportedProductException(product.productId)
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        return launchBillingFlow(activity, params)
    }

    /**
     * The subject is created at call time, before connecting, so onPurchasesUpdated has a target
     * by the time the billing screen can report back.
     */
    private fun launchBillingFlow(activity: Activity, billingFlowParams: BillingFlowParams): Single<Purchase> {
        purchaseUpdateEventSource = PublishSubject.create()

        return connect()
            .switchMap {
                // Launching inside switchMap ensures the flow starts only once the client is
                // connected; the emitted value is the subject that onPurchasesUpdated feeds.
                billingClient.launchBillingFlow(activity, billingFlowParams)
                purchaseUpdateEventSource
            }
            .firstOrError()
    }

    /**
     * On success the local entry is deleted before the emission, so later syncs no longer list the
     * purchase as unconsumed; any other response code becomes a BillingConnectionException.
     */
    override fun consumePurchase(purchase: Purchase): Completable {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        return connect()
            .switchMap { billingClient ->
                val consumeResultEventSource = PublishSubject.create<Boolean>()
                billingClient.consumeAsync(params) { billingResult, _ ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchasesLocalStorage.deletePurchaseEntry(purchase.orderId, purchase.productType)
                        consumeResultEventSource.onNext(true)
                    } else {
                        consumeResultEventSource.onError(BillingConnectionException())
                    }
                }
                return@switchMap consumeResultEventSource
            }.toCompletable()
    }

    /**
     * Picks the newest unacknowledged subscription after sync; the Optional is empty when every
     * synced subscription is acknowledged or none exist.
     */
    override fun getUnacknowledgedSubscriptionPurchase(): Single<Optional<Purchase>> {
        return this.syncPurchases(ProductType.SUBSCRIPTION).map { list ->
            list
                .filter  { it.isAcknowledged.not() }
                .maxByOrNull { it.purchaseTime }
                .toOptional()
        }
    }

    /**
     * Does nothing when no local subscription entry has this order id.
     */
    override fun setPurchaseAcknowledged(orderId: String) {
        // Marks the locally stored subscription purchase as acknowledged
        purchasesLocalStorage.getPurchase(orderId, ProductType.SUBSCRIPTION)?.apply {
            isAcknowledged = true
            purchasesLocalStorage.savePurchase(this)
        }
    }

    /**
     * Consumable purchases count as unconsumed while their stored acknowledged flag is false;
     * consumePurchase removes them from the local store.
     */
    override fun getUnconsumedProductPurchases(): Single<List<Purchase>> {
        return this.syncPurchases(ProductType.CONSUMABLE_PRODUCT).map { list ->
            list.filter { it.isAcknowledged.not() }
        }
    }

    /**
     * Reads Play's current purchases synchronously; a non-OK code or null list gives an empty
     * list, and syncPurchases then removes every local entry of that type.
     */
    private fun getGooglePlayPurchases(billingClient: BillingClient, productType: ProductType): List<GooglePlayPurchase> {
        val result = billingClient.queryPurchases(getSkuType(productType))
        return if (result.responseCode == BillingClient.BillingResponseCode.OK) result.purchasesList
            ?: emptyList() else emptyList()
    }

    /**
     * The history result and its code are ignored; the callback only signals that the refresh
     * finished so the sync step runs afterwards.
     */
    private fun refreshGooglePurchaseHistory(source: Observable<BillingClient>, skuType: String): Completable {
        return source.switchMap {
            val queryPurchaseHistoryEventSource = PublishSubject.create<Boolean>()
            it.queryPurchaseHistoryAsync(skuType) { _, _ ->
                queryPurchaseHistoryEventSource.onNext(true)
            }
            return@switchMap queryPurchaseHistoryEventSource
        }.toCompletable()
    }

    /**
     * Reconciles both sides after a history refresh. Example: local holds A and B and Play holds B
     * and C, so C is saved locally, A is deleted, and the result holds B and C with Play's
     * auto-renew flag.
     */
    private fun syncPurchases(productType: ProductType): Single<List<Purchase>> {
        return refreshGooglePurchaseHistory(connect(), getSkuType(productType)).andThen(
            Single.defer {
                val localAvailablePurchases = purchasesLocalStorage.getAllPurchases(productType)
                    .associateByTo(mutableMapOf<String, Purchase>()) { it.orderId }
                // Uses the billingClient field directly, relying on the connection made by the
                // refresh step.
                val googleAvailablePurchases = getGooglePlayPurchases(billingClient, productType).associateBy { it.orderId }

                googleAvailablePurchases.forEach { (orderId, purchase) ->
                    if (localAvailablePurchases[orderId] == null) {
                        val domainPurchase = purchase.toDomainModel()
                        localAvailablePurchases[orderId] = domainPurchase
                        purchasesLocalStorage.savePurchase(domainPurchase)
                    }
                }
                // Stored fields are kept; only isAutoRenewing is taken from Play, since it can
                // change after the purchase was saved.
                val result = mutableListOf<Purchase>()
                localAvailablePurchases.forEach { (orderId, localPurchase) ->
                    val googlePlayPurchase = googleAvailablePurchases[orderId]
                    if (googlePlayPurchase == null) {
                        purchasesLocalStorage.deletePurchaseEntry(localPurchase.orderId, localPurchase.productType)
                    } else {
                        result.add(
                            Purchase(
                                orderId = localPurchase.orderId,
                                productId = localPurchase.productId,
                                productType = localPurchase.productType,
                                purchaseToken = localPurchase.purchaseToken,
                                purchaseTime = localPurchase.purchaseTime,
                                userId = localPurchase.userId,
                                isAcknowledged = localPurchase.isAcknowledged,
                                isAutoRenewing = googlePlayPurchase.isAutoRenewing
                            )
                        )
                    }
                }
                return@defer Single.just(result)
            }
        )
    }

    /**
     * Answers the flow started by launchBillingFlow: an OK result emits the newest unacknowledged
     * purchase after saving it, and any other code, including a user cancel, fails the flow with
     * BillingCanceledException.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, googlePurchases: List<GooglePlayPurchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK result without purchases fails the flow with
                // InvalidPurchaseResultException.
                if (googlePurchases.isNullOrEmpty()) {
                    purchaseUpdateEventSource.onError(InvalidPurchaseResultException())
                } else {
                    // We take the latest purchase and consider it as an active one
                    val purchase = googlePurchases
                        .filter { it.isAcknowledged.not() }
                        .maxByOrNull { it.purchaseTime } ?: throw InvalidPurchaseResultException()

                    val domainPurchase = purchase.toDomainModel()
                    purchasesLocalStorage.savePurchase(domainPurchase)

                    purchaseUpdateEventSource.onNext(domainPurchase)
                }
            }
            else -> {
                Log.d(LOG_TAG, billingResult.debugMessage)
                purchaseUpdateEventSource.onError(BillingCanceledException())
            }
        }
    }

    private fun getSkuType(productType: ProductType) = when (productType) {
        ProductType.SUBSCRIPTION -> BillingClient.SkuType.SUBS
        ProductType.CONSUMABLE_PRODUCT -> BillingClient.SkuType.INAPP
    }

    private fun getProductType(sku: String) = when {
        oneTimeProductsSku.contains(sku) -> ProductType.CONSUMABLE_PRODUCT
        activeSubscriptionsSku.contains(sku) -> ProductType.SUBSCRIPTION
        deprecatedSubscriptionsSku.contains(sku) -> ProductType.SUBSCRIPTION
        else -> throw UnsupportedProductException(sku)
    }

    /**
     * An upgrade charges the prorated price immediately; a downgrade switches immediately and
     * credits the remaining time.
     */
    private fun getProrationMode(changeMode: SubscriptionChangeMode) = when (changeMode) {
        SubscriptionChangeMode.UPGRADE -> BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE
        SubscriptionChangeMode.DOWNGRADE -> BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION
    }

    /**
     * An OK response with a null list emits nothing, so the returned Single does not succeed or
     * fail.
     */
    private fun querySkuDetails(params: SkuDetailsParams): Single<List<SkuDetails>> {
        val source = PublishSubject.create<List<SkuDetails>>()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                skuDetailsList?.let { source.onNext(it) }
            } else {
                Log.e("Billing", billingResult.debugMessage)
                source.onError(BillingUnavailableException())
            }
        }
        return source.firstOrError()
    }

    /**
     * Deferred so readiness is checked at each subscription. Example: two calls while
     * disconnected, where the first starts the connection and the second only queues its subject,
     * and both receive the client when setup succeeds. Subjects never complete, so callers take
     * the first value.
     */
    private fun connect(): Observable<BillingClient> {
        return Observable.defer {
            return@defer if (billingClient.isReady) {
                // A BehaviorSubject replays the ready client to the subscriber at once.
                BehaviorSubject.createDefault(billingClient)
            } else {
                val connectionSource = PublishSubject.create<BillingClient>()
                connectionObservables.add(connectionSource)
                if (isConnecting) {
                    return@defer connectionSource
                }

                isConnecting = true
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // Reset before notifying so a subscriber reacting to the result can start
                        // a new attempt.
                        isConnecting = false
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            connectionObservables.forEach { it.onNext(billingClient) }
                        } else {
                            connectionObservables.forEach { it.onError(BillingConnectionException()) }
                        }
                        // Cleared so a later attempt does not signal subjects that already
                        // finished.
                        connectionObservables.clear()
                    }

                    // Fails every waiting caller; no reconnection is started here, so the next
                    // connect call starts one.
                    override fun onBillingServiceDisconnected() {
                        isConnecting = false
                        connectionObservables.forEach { it.onError(BillingConnectionException()) }
                        connectionObservables.clear()
                    }
                })
                return@defer connectionSource
            }
        }
    }

    fun endGooglePlayBillingConnection() {
        billingClient.endConnection()
        Log.d(LOG_TAG, "endGooglePlayBillingConnection")
    }

    /**
     * Only the first sku of the purchase is used; userId is null when the account id is missing or
     * not a number.
     */
    private fun GooglePlayPurchase.toDomainModel() = Purchase(
        orderId = orderId,
        productId = skus.first(),
        productType = getProductType(skus.first()),
        purchaseToken = purchaseToken,
        purchaseTime = purchaseTime,
        userId = accountIdentifiers?.obfuscatedAccountId?.toLongOrNull(),
        isAcknowledged = isAcknowledged,
        isAutoRenewing = isAutoRenewing,
    )

    /**
     * The type comes from the sku's middle segment: "russia.basic_charts.month" gives
     * "basic_charts" and BASIC_CHARTS, while "basic.russia.plus.all" gives "russia.plus", which
     * has no enum value, so type is null. A price such as "299,00 ₽" becomes "299 ₽".
     */
    @SuppressLint("DefaultLocale")
    internal fun toSubscription(details: SkuDetails): SubscriptionDetails {
        val subscriptionDetails = details.sku.substringBeforeLast(".").substringAfter(".")
        return SubscriptionDetails(
            id = details.sku,
            name = details.title.removeSuffix(APP_NAME),
            type = try { SubscriptionType.valueOf(subscriptionDetails.toUpperCase()) } catch (e: Exception) { null },
            description = details.description,
            tariffPlan = TariffPlan(
                price = details.priceAmountMicros,
                priceFormatted = details.price.replace(",00", ""),
                period = toEnumPeriod(details.subscriptionPeriod)
            )
        )
    }

    /**
     * Uses the same title suffix and ",00" price trimming as toSubscription, with the price kept
     * in micros.
     */
    private fun toProductDetails(details: SkuDetails) = ProductDetails(
        productId = details.sku,
        name = details.title.removeSuffix(APP_NAME),
        description = details.description,
        price = details.priceAmountMicros,
        priceFormatted = details.price.replace(",00", "")
    )

    /**
     * Maps Play's ISO 8601 period strings; any other value, such as "P1W", throws and fails the
     * catalog Single.
     */
    private fun toEnumPeriod(periodStr: String): BillingPeriod {
        return when (periodStr) {
            "P1M" -> BillingPeriod.MONTH
            "P1Y" -> BillingPeriod.YEAR
            "P3M" -> BillingPeriod.QUARTER
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * APP_NAME is the suffix stripped from product titles; LOG_TAG is used by the debug logs for
     * flow errors and disconnects.
     */
    companion object {
        private const val APP_NAME = "(SmartSky)"
        private const val LOG_TAG = "BillingRepository"
    }
}
