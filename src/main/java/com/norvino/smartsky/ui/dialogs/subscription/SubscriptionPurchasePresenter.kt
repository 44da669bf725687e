/*
 * Runs a subscription purchase dialog. If it is built with a pending purchase, it goes straight to
 * acknowledging it. Otherwise it loads offers from the billing service, groups them into one page
 * per subscription type, and lets the user pick a page and a billing period before buying. A
 * completed purchase leads into acknowledgement: success closes the view after two seconds, and
 * failure offers retry and contact support. pagesCache, subscriptionsCache and currentPagePosition
 * are filled by the load, and the page, plan and subscribe handlers read them, so those handlers
 * assume loading has finished.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import android.app.Activity

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.data.billing.BillingService
import com.norvino.smartsky.domain.subscription.AcknowledgeSubscriptionUseCase
import com.norvino.smartsky.domain.subscription.BillingPeriod
import com.norvino.smartsky.domain.subscription.BuySubscriptionUseCase
import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.domain.subscription.SubscriptionDetails
import com.norvino.smartsky.domain.subscription.SubscriptionType
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

@InjectViewState
class SubscriptionPurchasePresenter(
    private val credentials: Credentials,
    private val user: User,
    private val purchase: Purchase?,
    private val subscriptionUIModel: SubscriptionUIModelProvider,
    private val billingService: BillingService,
    private val buySubscriptionUseCase: BuySubscriptionUseCase,
    private val acknowledgeSubscriptionUseCase: AcknowledgeSubscriptionUseCase
) : BasePresenter<SubscriptionPurchaseView>() {

    /**
     * The outcome handed to the view by onClose. It stays null until acknowledgement succeeds or
     * fails, so closing earlier reports CANCELED.
     */
    private var result: SubscriptionPurchaseResult? = null
    /**
     * The purchase returned by the buy flow. Retry and support use it when no purchase was passed
     * to the constructor.
     */
    private var lastPurchase: Purchase? = null
    /**
     * Full details keyed by id. Page plans keep only an id, display text and period, but the buy
     * flow needs the full SubscriptionDetails.
     */
    private val subscriptionsCache = mutableMapOf<String, SubscriptionDetails>()
    /**
     * Assigned inside createSubscriptionPages. Reading it before that runs throws.
     */
    private lateinit var pagesCache: List<SubscriptionPage>

    /**
     * Index into pagesCache. It stays -1 until a page has been set up.
     */
    private var currentPagePosition: Int = -1

    override fun onFirstViewAttach() {
        if (purchase != null) {
            acknowledgeSubscription(purchase)
        } else {
            fetchSubscriptionPlans()
        }
    }

    private fun fetchSubscriptionPlans() {
        viewState.setProgressBarVisible(true)
        viewState.setStatusText(subscriptionUIModel.getDataLoadingText())

        // Pages are built inside map, so pagesCache and subscriptionsCache are written before
        // onDataLoaded runs. Any error in loading or mapping goes to onDataLoadingError.
        val disposable = billingService.getSubscriptions()
            .map { subscriptions -> createSubscriptionPages(subscriptions) }
            .subscribe(
                { pages ->
                    onDataLoaded(pages)
                },
                { throwable ->
                    onDataLoadingError()
                }
            )
        disposeOnDestroy(disposable)
    }

    private fun onDataLoaded(pages: List<SubscriptionPage>) {
        viewState.setProgressBarVisible(false)
        viewState.setStatusText(null)
        // With no pages, the content stays hidden and currentPagePosition stays -1.
        if (pages.isEmpty()) {
            //todo
            // ошибка данные о подпискм не получены
            return
        }

        viewState.setContent(pages)
        viewState.setContentVisible(true)

        // The first page, in type order, is shown by default.
        setupCurrentPage(0)

        viewState.setPriceNotesVisible(true)
        viewState.setDropDownMenuEnabled(true)
        viewState.setSubscribeButtonVisible(true)
    }

    private fun onDataLoadingError() {
        viewState.setProgressVisibility(false)
        // todo сообщение об ошибке
    }

    /**
     * Drops entries without a type and groups the rest by type, keeping input order. Every group
     * holds at least one entry, so first() always finds one. For example, details [A monthly, B
     * yearly, A yearly] give page A with plans [monthly, yearly], preselecting monthly, and page B
     * with [yearly].
     */
    private fun createSubscriptionPages(subscriptions: List<SubscriptionDetails>): List<SubscriptionPage> {
        val typeSubscriptionsMap = mutableMapOf<SubscriptionType, MutableList<SubscriptionDetails>>()
        subscriptions.asSequence()
            .filter { it.type != null }
            .forEach { subscription ->
                typeSubscriptionsMap.getOrPut(subscription.type!!) { mutableListOf() }
                    .add(subscription)
            }

        pagesCache = typeSubscriptionsMap.map { entity ->
            val type = entity.key
            val plans = entity.value
            val pagePlans = plans.map { subs ->
                val details = subs
                // Fills the details cache as a side effect. A duplicate id overwrites the earlier
                // entry.
                subscriptionsCache[details.id] = details
                SubscriptionPlan(
                    id = details.id,
                    tariffPlan = subscriptionUIModel.getTariffPlanString(details.tariffPlan),
                    period = details.tariffPlan.period
                )
            }
            // The page title is taken from the first subscription of the group.
            SubscriptionPage(
                title = plans.first().name,
                type = type,
                selectedPlan = pagePlans.first(),
                subscriptionPlans = pagePlans
            )
        }.sortedBy { page -> page.type.ordinal }

        return pagesCache
    }

    fun onSubscriptionPageChanged(position: Int) {
        setupCurrentPage(position)
    }

    /**
     * The position must be a valid index into pagesCache. The subscribe button is disabled only
     * when the user has a subscription that is neither canceled nor expired and whose type equals
     * the selected plan id.
     */
    private fun setupCurrentPage(position: Int) {
        currentPagePosition = position
        val page = pagesCache[position]
        viewState.setTitle(page.title)
        viewState.setTariffPlan(page.selectedPlan.tariffPlan + " *")
        val userSubs = user.subscription
        viewState.setSubscribeButtonEnabled(
            userSubs == null
                    || userSubs.isCanceled
                    || userSubs.isExpired
                    || userSubs.`realmGet$type`() != page.selectedPlan.id
        )
    }

    /**
     * Builds dropdown items and marks the currently selected plan. Picking an item passes on only
     * its period.
     */
    fun onSubscriptionPlanClick() {
        val page = pagesCache[currentPagePosition]
        val tariffItems = page.subscriptionPlans.map { plan ->
            TariffPlanItem(
                id = plan.id,
                plan = plan.tariffPlan,
                period = plan.period,
                selected = plan.id == page.selectedPlan.id
            )
        }
        viewState.showTariffPlanDropDownMenu(tariffItems) { onNewPeriodSelected(it.period) }
    }

    private fun onNewPeriodSelected(period: BillingPeriod) {
        updatePagesWithNewPeriod(period)
        setupCurrentPage(currentPagePosition)
    }

    /**
     * Applies the chosen period to every page, not just the current one. A page without a plan for
     * that period keeps its previous selection. For example, picking yearly on page A also
     * switches page B to yearly if B offers one.
     */
    private fun updatePagesWithNewPeriod(period: BillingPeriod) {
        pagesCache.forEach { page ->
            page.subscriptionPlans.find { it.period == period }
                ?.let { page.selectedPlan = it }
        }
    }

    fun onSubscribeButtonClick(activity: Activity) {
        val currentPage = pagesCache[currentPagePosition]
        // If the selected id is missing from the details cache, the click does nothing.
        subscriptionsCache[currentPage.selectedPlan.id]?.let { subscription ->
            processSubscriptionPurchase(activity, subscription)
        }
    }

    private fun processSubscriptionPurchase(
        activity: Activity,
        subscription: SubscriptionDetails
    ) {
        setWaitingBilling()
        // Any error from the buy flow is treated as a cancellation and restores the selection UI.
        // On success, lastPurchase is stored before acknowledging so that retry and support can
        // reach it.
        val disposable = buySubscriptionUseCase.invoke(
            activity,
            credentials,
            subscription,
            user.subscription
        ).doOnSuccess { purchase -> lastPurchase = purchase }
            .subscribe(
                { purchase -> acknowledgeSubscription(purchase) },
                { throwable -> onBillingFlowCanceled() }
            )
        disposeOnDestroy(disposable)
    }

    private fun setWaitingBilling() {
        viewState.run {
            setContentVisible(false)
            setSubscribeButtonVisible(false)
            setDropDownMenuEnabled(false)
            setProgressBarVisible(true)
            setStatusText(subscriptionUIModel.getWaitPaymentText())
        }
    }

    private fun onBillingFlowCanceled() {
        viewState.run {
            setContentVisible(true)
            setSubscribeButtonVisible(true)
            setDropDownMenuEnabled(true)
            setProgressBarVisible(false)
            setStatusText(null)
        }
    }

    /**
     * Does nothing when there is neither a constructor purchase nor a completed buy.
     */
    fun retryAcknowledge() {
        getPurchaseToAcknowledge()?.let { acknowledgeSubscription(it) }
    }

    private fun acknowledgeSubscription(purchase: Purchase) {
        // Hides the completion, retry and support controls so that a retry starts again from a
        // plain progress state.
        viewState.run {
            setCompletionIconVisible(false)
            setRetryButtonVisible(false)
            setContactSupportButtonVisible(false)
            setProgressBarVisible(true)
            setStatusText(subscriptionUIModel.getWaitSubsAcknowledgmentText())
        }

        // The work runs on the io scheduler and results arrive on the main thread. doOnEvent hides
        // progress on both success and error.
        val disposable = acknowledgeSubscriptionUseCase
            .invoke(purchase, credentials)
            .subscribeOn(Schedulers.io())
            .observeOnMainThread()
            .doOnEvent { _, _ ->
                viewState.setProgressBarVisible(false)
            }
            .subscribe(
                { user -> onSuccessfulComplete(user) },
                { error -> onAcknowledgeError(error) }
            )
        disposeOnDestroy(disposable)
    }

    private fun onSuccessfulComplete(user: User) {
        // Stores the user returned by acknowledgement, not the constructor's user.
        result = SubscriptionPurchaseResult(SubscriptionPurchaseResultCode.SUCCESS, user)
        viewState.run {
            setCompletionIconVisible(true)
            setCompletionIconSuccessImage()
            setStatusText(subscriptionUIModel.getSuccessText())
        }
        closeViewAfterDelay()
    }

    private fun onAcknowledgeError(error: Throwable) {
        // Keeps the constructor's user and purchase along with the error. The view stays open for
        // retry or support.
        result = SubscriptionPurchaseResult(
            SubscriptionPurchaseResultCode.ACKNOWLEDGE_ERROR,
            user,
            purchase,
            error
        )
        viewState.run {
            setCompletionIconVisible(true)
            setCompletionIconErrorImage()
            setStatusText(subscriptionUIModel.getAcknowledgeErrorText())
            setRetryButtonVisible(true)
            setPriceNotesVisible(false)
            setContactSupportButtonVisible(true)
        }
    }

    private fun closeViewAfterDelay() {
        // After two seconds on the main thread, doOnTerminate triggers onClose. The subscriber's
        // handlers are empty because only termination matters.
        val disposable = Completable.timer(2, TimeUnit.SECONDS)
            .observeOnMainThread()
            .doOnTerminate { onClose() }
            .subscribe({}, {})
        disposeOnDestroy(disposable)
    }

    /**
     * Prefers the purchase passed in over the one from the buy flow.
     */
    private fun getPurchaseToAcknowledge() = purchase ?: lastPurchase

    fun contactSupport() {
        // Without any purchase there is nothing to report, so no email is offered.
        val purchase = getPurchaseToAcknowledge() ?: return
        // trimMargin removes everything up to and including each leading '|', giving three lines:
        // user name, product id and token.
        val mailBody = """
                |UserName: ${user.username}
                |ProductId: ${purchase.productId}
                |Token: ${purchase.purchaseToken}
        """.trimMargin()
        viewState.showEmailClientChooser(mailBody)
    }

    internal fun onClose() {
        // Falls back to CANCELED with the constructor's user when no acknowledgement outcome was
        // recorded.
        viewState.close(
            result ?: SubscriptionPurchaseResult(
                SubscriptionPurchaseResultCode.CANCELED,
                user
            )
        )
    }
}
