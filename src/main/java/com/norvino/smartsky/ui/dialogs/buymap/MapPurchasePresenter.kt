/*
 * Drives a dialog that sells one map region. On first attach it loads the user, resolves the map's
 * linked product, fetches its details and any unconsumed purchases, and fills the view. Both a new
 * purchase from launchBillingFlow and an unconsumed one found at start lead into consumePurchase.
 * That method remembers the purchase in lastPurchase so retry and contactSupport can reuse it.
 * Success shows a success icon and closes the view two seconds later with the consumed maps, while
 * failure shows retry and support buttons.
 */
package com.norvino.smartsky.ui.dialogs.buymap

import android.app.Activity

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.data.billing.BillingService
import com.norvino.smartsky.domain.products.ProductDetails
import com.norvino.smartsky.domain.products.map.BuyMapRegionUseCase
import com.norvino.smartsky.domain.products.map.ConsumeMapPurchaseUseCase
import com.norvino.smartsky.domain.products.map.linkedProductId
import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.domain.user.GetUserUseCase
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.models.user.User

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

@InjectViewState
class MapPurchasePresenter(
    private val map: MapBox,
    private val getUserUseCase: GetUserUseCase,
    private val billingService: BillingService,
    private val buyMapRegionUseCase: BuyMapRegionUseCase,
    private val consumeMapPurchaseUseCase: ConsumeMapPurchaseUseCase
) : BasePresenter<MapPurchaseView>() {

    /**
     * Set in onFirstViewAttach once the user loads, and read by contactSupport for the username.
     */
    private lateinit var user: User

    override fun onFirstViewAttach() {
        disposeOnDestroy(
            getUserUseCase()
                .doOnSuccess { user = it }
                .flatMap {
                    // A map without a linked product id becomes an error here, so the chain skips
                    // billing and ends in the toast handler.
                    Single.fromCallable { map.linkedProductId ?: throw IllegalStateException() }
                }
                .flatMap { productId ->
                    billingService.getInAppProductDetails(productId)
                }
                .flatMap { productDetails ->
                    billingService.getUnconsumedProductPurchases()
                        .map { unconsumedPurchases ->
                            Pair(productDetails, unconsumedPurchases)
                        }
                }
                .subscribe(
                    { (productDetails, unconsumedPurchases) ->
                        setupView(productDetails)

                        // Only a purchase matching this product counts, and others in the list are
                        // ignored.
                        val maybePurchase =
                            unconsumedPurchases.firstOrNull { it.productId == productDetails.productId }

                        // A product that was paid but left unconsumed goes straight into
                        // consumption instead of being offered again.
                        maybePurchase?.let { consumePurchase(it) }
                    },
                    { error ->
                        viewState.showToast("Error")
                    }
                )
        )
    }

    private fun setupView(productDetails: ProductDetails) {
        viewState.setTitle(getTitle(productDetails))
        viewState.setPrice(productDetails.priceFormatted)
        // The preview key is the product id with dots turned into underscores, so "maps.alps"
        // gives "maps_alps".
        viewState.setMapPreview(productDetails.productId.replace(".", "_"))
    }

    private fun getTitle(productDetails: ProductDetails): String =
        buildString {
            // With a blank description the title is just the name; otherwise the description and
            // the name sit on separate lines.
            if (!productDetails.description.isBlank()) {
                append(productDetails.description)
                append("\n")
            }
            append(productDetails.name)
        }

    fun launchBillingFlow(activity: Activity) {
        setWaitingBilling()

        // This throws NullPointerException when the map has no linked product id.
        val productId = map.linkedProductId!!
        disposeOnDestroy(
            buyMapRegionUseCase(activity, productId)
                .subscribe({ purchase ->
                    consumePurchase(purchase)
                }, {
                    // Any error from the purchase use case, cancellation included, restores the
                    // content and hides the progress.
                    onBillingFlowCanceled()
                })
        )
    }

    private fun setWaitingBilling() {
        viewState.setContentVisible(false)
        viewState.setProgressBarVisible(true)
        viewState.setStatusText("Ожидаем оплату")
    }

    private fun onBillingFlowCanceled() {
        viewState.setContentVisible(true)
        viewState.setProgressBarVisible(false)
        viewState.setStatusText(null)
    }

    private var lastPurchase: Purchase? = null

    fun retry() {
        // With no remembered purchase there is nothing to consume, so the error state and its
        // retry button stay shown.
        lastPurchase?.let { consumePurchase(it) } ?: onConsumeError()
    }

    private fun consumePurchase(purchase: Purchase) {
        // The purchase is stored before consuming so that retry and contactSupport still have it
        // if consumption fails.
        lastPurchase = purchase
        onWaitingConsume()

        // doOnEvent hides the progress bar on both success and error, before the matching handler
        // runs.
        consumeMapPurchaseUseCase(listOf(purchase))
            .subscribeOn(Schedulers.io())
            .observeOnMainThread()
            .doOnEvent { _, _ ->
                viewState.setProgressBarVisible(false)
            }
            .subscribe(
                { consumedPurchases ->
                    onSuccessfulComplete(consumedPurchases)
                },
                { error ->
                    onConsumeError()
                }
            )
            .let { disposeOnDestroy(it) }
    }

    private fun onWaitingConsume() {
        viewState.setContentVisible(false)
        viewState.setCompletionIconVisible(false)
        viewState.setRetryButtonVisible(false)
        viewState.setContactSupportButtonVisible(false)
        viewState.setProgressBarVisible(true)

        viewState.setStatusText(
            "Пожалуйста, подождите, идёт подтверждение покупки"
        )
    }

    private fun onSuccessfulComplete(result: List<MapBox>) {
        viewState.setCompletionIconVisible(true)
        viewState.setCompletionIconSuccessImage()
        viewState.setStatusText("Успешно")

        // The view closes only after the success state has been visible for the delay.
        finishViewAfterDelay(result)
    }

    private fun onConsumeError() {
        viewState.setContentVisible(false)
        viewState.setCompletionIconVisible(true)
        viewState.setCompletionIconErrorImage()
        viewState.setStatusText(
            "Не удалось подключиться к сервису. " +
                    "Проверьте Ваше интернет соединение и повторите попытку позже."
        )

        viewState.setRetryButtonVisible(true)
        viewState.setContactSupportButtonVisible(true)
    }

    private fun finishViewAfterDelay(result: List<MapBox>) {
        // This is the number of seconds the success state stays shown.
        val delay = 2L

        disposeOnDestroy(
            Completable.timer(delay, TimeUnit.SECONDS)
                .observeOnMainThread()
                .onErrorResumeNext { Completable.complete() }
                .doOnTerminate { viewState.close(result) }
                .subscribe()
        )
    }

    fun contactSupport() {
        // Nothing is sent without a remembered purchase; otherwise the message holds the username,
        // product id and purchase token.
        val message = lastPurchase?.let {
            "UserName: ${user.username}\nProductId: ${it.productId}\nToken: ${it.purchaseToken}"
        } ?: return

        viewState.showEmailClientChooser(message)
    }
}
