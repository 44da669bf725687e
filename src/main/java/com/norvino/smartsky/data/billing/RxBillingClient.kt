/*
 * Wraps the Play Billing client in RxJava. connect does its work only when subscribed: a ready
 * client is emitted at once; otherwise each subscriber gets its own subject on a shared waiting
 * list, and the single startConnection callback signals every waiting subject and empties the
 * list. Purchase-flow results arrive through the client's listener and become events or errors on
 * purchaseUpdateEventSource.
 */
package com.norvino.smartsky.data.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

internal class RxBillingClient(private val context: Context) {
    private lateinit var purchaseUpdateEventSource: PublishSubject<List<Purchase>>

    /**
     * True from startConnection until either listener callback, which stops a second
     * startConnection while one is pending.
     */
    private var isConnecting = false

    /**
     * Subjects of subscribers waiting on the current attempt; each gets exactly one outcome, since
     * the list is cleared after signalling.
     */
    internal val connectionObservables: MutableList<PublishSubject<BillingClient>> = mutableListOf()

    /**
     * Built on first use, for example the first connect subscription, with purchaseListener
     * attached so purchase-flow results reach onPurchasesUpdated.
     */
    internal val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(purchaseListener)
            .build()
    }

    private val purchaseListener: PurchasesUpdatedListener by lazy {
        PurchasesUpdatedListener { billingResult, purchases ->
            onPurchasesUpdated(billingResult, purchases)
        }
    }

    /**
     * OK with two purchases emits both in one list; OK with a null or empty list raises
     * InvalidPurchaseResultException; any non-OK code raises BillingCanceledException.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                when {
                    purchases.isNullOrEmpty() -> purchaseUpdateEventSource.onError(BillingService.InvalidPurchaseResultException())
                    else -> purchaseUpdateEventSource.onNext(purchases)
                }
            }
            else -> purchaseUpdateEventSource.onError(BillingService.BillingCanceledException())
        }
    }

    fun connect(): Observable<BillingClient> {
        // Deferred so isReady is checked when a subscriber arrives, not when connect is called.
        return Observable.defer {
            if (billingClient.isReady)
            {
                // Seeded with the client, so the subscriber receives it immediately and no
                // connection attempt starts.
                return@defer BehaviorSubject.createDefault(billingClient)
            }
            else
            {
                val subject = PublishSubject.create<BillingClient>()
                // Added before the isConnecting check, so a subscriber arriving while an attempt
                // is pending still gets that attempt's result.
                connectionObservables.add(subject)
                // Only one connection attempt runs at a time; waiting subscribers share its result.
                if (!isConnecting)
                {
                    isConnecting = true
                    billingClient.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            // Reset first so a later connect can start a fresh attempt after
                            // failure.
                            isConnecting = false
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                connectionObservables.forEach { it.onNext(billingClient) }
                            } else {
                                connectionObservables.forEach {
                                    it.onError(BillingService.BillingConnectionException())
                                }
                            }
                            // Cleared so subjects already signalled never receive the outcome of a
                            // later attempt.
                            connectionObservables.clear()
                        }

                        // A disconnect fails every waiting subscriber with
                        // BillingConnectionException, the same as a failed setup.
                        override fun onBillingServiceDisconnected() {
                            isConnecting = false
                            connectionObservables.forEach {
                                it.onError(BillingService.BillingConnectionException())
                            }
                            connectionObservables.clear()
                        }
                    })
                }
                // For example, three subscribers arriving before the client is ready cause one
                // startConnection, and all three receive the client when setup returns OK.
                return@defer subject
            }
        }
    }
}
