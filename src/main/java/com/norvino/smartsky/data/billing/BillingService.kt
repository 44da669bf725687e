package com.norvino.smartsky.data.billing

import android.app.Activity
import com.norvino.smartsky.domain.products.ProductDetails
import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.domain.subscription.SubscriptionDetails
import com.norvino.smartsky.models.Optional
import com.norvino.smartsky.models.user.UserSubscription
import io.reactivex.Completable
import io.reactivex.Single
import org.json.JSONException

interface BillingService {
    /**
     * Gets a list of in-app products that are currently available for purchase.
     * The list may be outdated, incomplete or can be empty.
     *
     * Exceptions:
     *  * BillingUnavailableException: if billing is not available.
     */
    fun getInAppProducts(): Single<List<ProductDetails>>


    /**
     * Gets a list of subscriptions that are currently available for purchase.
     * The list may be outdated, incomplete or can be empty.
     *
     * Exceptions:
     *  * BillingUnavailableException: if billing is not available.
     */
    fun getSubscriptions(): Single<List<SubscriptionDetails>>


    /**
     * Queries given subscription details
     *
     * Exceptions:
     *   * BillingUnavailableException: if billing is not available.
     *   * UnsupportedProductException: if the required feature is not supported
     */
    fun getSubscriptionDetails(
        subscriptionId: String
    ): Single<SubscriptionDetails>


    /**
     * Queries given product details
     *
     * Exceptions:
     *   * BillingUnavailableException: if billing is not available.
     *   * UnsupportedProductException: if the required feature is not supported
     *   * IllegalArgumentException: if optional platform specific arguments are missing
     */
    fun getInAppProductDetails(
        productId: String
    ): Single<ProductDetails>


    /**
     * Get all unconsumed product purchases.
     *
     * Exceptions:
     *  * BillingUnavailableException: if billing is not available.
     */
    fun getUnconsumedProductPurchases(): Single<List<Purchase>>


    fun getUnacknowledgedSubscriptionPurchase(): Single<Optional<Purchase>>


    /**
     * Consumes the given consumable product purchase.
     *
     * Exceptions:
     *  * BillingUnavailableException: if billing is not available.
     */
    fun consumePurchase(purchase: Purchase): Completable


    /**
     * Declared to throw JSONException, so stored purchase data that cannot be parsed may surface
     * here.
     */
    @Throws(JSONException::class)
    fun setPurchaseAcknowledged(orderId: String)


    /**
     * Starts buying process for a subscription.
     * After this, app should verify the purchase + deliver the product.
     *
     * Exceptions:
     *  * BillingUnavailableException: if billing is not available.
     *  * BillingCanceledException: if the purchase flow was aborted by the user.
     *  * UnsupportedProductException: if the user ended up on a different type of subscription billing than intended.
     */
    @Throws(UnsupportedProductException::class)
    fun buySubscription(
        activity: Activity,
        subscription: SubscriptionDetails,
    ): Single<Purchase>


    /**
     * Replaces oldSubscription with newSubscription. changeMode selects upgrade or downgrade
     * handling, and it may throw UnsupportedProductException like the other purchase flows.
     */
    @SuppressWarnings("LongParameterList")
    @Throws(UnsupportedProductException::class)
    fun changeSubscription(
        activity: Activity,
        newSubscription: SubscriptionDetails,
        oldSubscription: UserSubscription,
        changeMode: SubscriptionChangeMode,
    ): Single<Purchase>


    /**
     * Starts buying process for a product.
     *
     * Exceptions:
     *  * BillingUnavailableException: if billing is not available.
     *  * BillingCanceledException: if the purchase flow was aborted by the user.
     *  * UnsupportedProductException: if the product is not supported.
     */
    @Throws(UnsupportedProductException::class)
    fun buyOneTimeProduct(
        activity: Activity,
        product: ProductDetails,
    ): Single<Purchase>


    /**
     * Also emitted for any purchase update whose response code is not OK, not only for a user
     * cancel.
     */
    class BillingCanceledException : Exception()

    /**
     * Raised when connection setup fails or the billing service disconnects.
     */
    class BillingConnectionException : Exception()

    class BillingUnavailableException : Exception()

    /**
     * Raised when a purchase update reports OK but carries no purchases.
     */
    class InvalidPurchaseResultException : Exception()

    /**
     * The exception message is the id of the rejected product.
     */
    class UnsupportedProductException(productId: String) : Exception(productId)
}
