/*
 * Builds the account screen and handles what the user does on it. It loads the user, fetches
 * subscription info for that user and turns both into a flat list of section headers and rows that
 * the view displays. The first load and the refresh both take the same path: user, then
 * getUserDetails, then getUserInfo, then getUiData, then viewState.showUserDetails. getUserInfo
 * saves the user and subscription pair in userInfo, and the subscription dialog callbacks read it
 * later. Logout first detaches this device, then wipes local data, and only then opens the login
 * screen.
 */
package com.norvino.smartsky.ui.fragments.menu.account

import android.content.Context

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.BuildConfig
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.billing.BillingService
import com.norvino.smartsky.domain.subscription.GetUserSubscriptionDetailsUseCase
import com.norvino.smartsky.domain.subscription.Purchase
import com.norvino.smartsky.domain.user.ActiveSubscriptionInfo
import com.norvino.smartsky.domain.user.DetachDeviceUseCase
import com.norvino.smartsky.domain.user.GetUserSubscriptionInfoUseCase
import com.norvino.smartsky.domain.user.GetUserUseCase
import com.norvino.smartsky.domain.user.RefreshUserUseCase
import com.norvino.smartsky.domain.user.UnacknowledgedSubscriptionInfo
import com.norvino.smartsky.domain.user.UserSubscriptionInfo
import com.norvino.smartsky.extensions.android.getColorCompat
import com.norvino.smartsky.extensions.realm.useRealmTransaction
import com.norvino.smartsky.extensions.rx.andThenDo
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.extensions.user.getDevicesAttachedToApp
import com.norvino.smartsky.extensions.user.isAppAccessExpired
import com.norvino.smartsky.models.listitems.DeviceSection
import com.norvino.smartsky.models.listitems.PropertyNameValueItem
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.network.DeviceInfoProvider
import com.norvino.smartsky.prefs.AuthorizationPrefs
import com.norvino.smartsky.ui.activity.splash.NetworkInteractor
import com.norvino.smartsky.ui.adapters.items.ExternalLink
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.SubscriptionButton
import com.norvino.smartsky.ui.adapters.items.UserSubscriptionItem
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionPurchaseResult
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionUIModelProvider
import com.norvino.smartsky.utils.TimeUtils

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlin.Triple

/**
 * All lateinit dependencies are injected in init while the presenter is being constructed, so they
 * are ready before Moxy calls onFirstViewAttach.
 */
@InjectViewState
class AccountPresenter : BasePresenter<AccountView>() {

    @Inject
    lateinit var getUserUseCase: GetUserUseCase
    @Inject
    lateinit var getUserSubscriptionDetailsUseCase: GetUserSubscriptionDetailsUseCase
    @Inject
    lateinit var getUserSubscriptionInfoUseCase: GetUserSubscriptionInfoUseCase
    @Inject
    lateinit var refreshUserUseCase: RefreshUserUseCase
    @Inject
    lateinit var detachDeviceUseCase: DetachDeviceUseCase

    @Inject
    lateinit var authorizationPrefs: AuthorizationPrefs
    @Inject
    lateinit var fileManager: FileManager
    @Inject
    lateinit var networkInteractor: NetworkInteractor
    @Inject
    lateinit var billingService: BillingService
    @Inject
    lateinit var context: Context

    /**
     * Holds the last successfully loaded user and subscription pair. activateSubscription and
     * changeSubscriptionPlan read it, so reaching either one before the first successful load
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var userInfo: UserInfo

    init {
        SmartSkyApp.getAppComponent().inject(this)
    }

    /**
     * doOnEvent hides the progress bar on both success and error, before the subscriber runs. A
     * failed first load shows the full error view instead of a toast.
     */
    override fun onFirstViewAttach() {
        viewState.setProgressBarVisible(true)
        val disposable = getUserUseCase()
                .flatMap { user -> getUserDetails(user) }
                .doOnEvent { _, _ -> viewState.setProgressBarVisible(false) }
                .subscribe({ userDetails -> viewState.showUserDetails(userDetails) }, { viewState.setErrorViewVisible(true) })

        disposeOnDestroy(disposable)
    }

    private fun getUserSubscriptionInfo(user: User): Single<UserSubscriptionInfo> {
        return getUserSubscriptionInfoUseCase(user)
    }

    /**
     * doOnSuccess runs before getUserDetails maps the result into list items, so userInfo is
     * already set when the buttons built by that mapping can be tapped.
     */
    private fun getUserInfo(user: User): Single<UserInfo> {
        return getUserSubscriptionInfo(user)
                .map { UserInfo(user, it) }
                .doOnSuccess { userInfo = it }
    }

    private fun getUserDetails(user: User): Single<List<ListItem>> {
        return getUserInfo(user)
                .map { userDetails -> getUiData(userDetails) }
    }

    /**
     * This method only hides the refresh indicator and never shows it. doFinally hides it on
     * success, on error and on disposal. observeOnMainThread comes before flatMap, so the flatMap
     * lambda runs on the main thread. A failure only shows a toast and leaves the current list on
     * screen.
     */
    fun refreshUserDetails() {
        val disposable = refreshUserUseCase()
                .observeOnMainThread()
                .flatMap { user -> getUserDetails(user) }
                .doFinally { viewState.setRefreshProgressVisible(false) }
                .subscribe({ userDetails -> viewState.showUserDetails(userDetails) }, { viewState.showToast(R.string.error_load_data_from_server) })
        disposeOnDestroy(disposable)
    }

    /**
     * The rows come in a fixed order: the subscription part (which may be empty), the user data
     * header, the personal rows, the devices header with its count, then one row per device.
     */
    private fun getUiData(userInfo: UserInfo): List<ListItem> {
        val result = ArrayList<ListItem>()

        val user = userInfo.user
        val subscriptionInfo = userInfo.subscriptionInfo

        result += getSubscriptionSection(user, subscriptionInfo)

        result += Section(R.string.user_data_info)
        result += getUserPersonalData(user)
        result += DeviceSection(R.string.devices, getDeviceCountFormatted(user))
        result += getDevicesSectionItems(user)

        return result
    }

    /**
     * An unacknowledged purchase takes priority over a current subscription, and the trial rows
     * are used only when neither exists. For example, a trial user whose access has expired gets
     * the buy banner followed by the trial section. A non-trial user with neither kind of
     * subscription gets an empty list.
     */
    private fun getSubscriptionSection(user: User, subscriptionInfo: UserSubscriptionInfo): List<ListItem> {
        val result = ArrayList<ListItem>()
        if (subscriptionInfo.unacknowledgedSubscription != null) {
            result += Section(R.string.subscription)
            result += getUnacknowledgedSubscriptionItem(subscriptionInfo.unacknowledgedSubscription)
        } else if (subscriptionInfo.currentSubscription != null) {
            result += Section(R.string.subscription)
            result += getSubscriptionItem(subscriptionInfo.currentSubscription)
        } else {
            if (user.isTrial && user.isAppAccessExpired()) {
                result += BuySubscriptionBanner()
            }
            if (user.isTrial) {
                result += Section(R.string.subscription)
                result += getTrialSubscriptionItem(user)
            }
        }
        return result
    }

    private fun getTrialSubscriptionItem(user: User): UserSubscriptionItem {
        // If access or its expire date is null, the date is an empty string inside the "expires
        // at" text.
        val expiryDate = user.access?.appAccessExpireDate?.let { expireDateFormatter.format(it) } ?: ""
        val expireSubscriptionString = context.getString(R.string.subscription_expires_at, expiryDate)

        return UserSubscriptionItem(
                title = context.getString(R.string.trial_subscription),
                tariff = context.getString(R.string.trial_period),
                description = expireSubscriptionString)
    }

    /**
     * The description shows the purchase time in the shared UTC format. The Activate button passes
     * this same purchase to the subscription dialog.
     */
    private fun getUnacknowledgedSubscriptionItem(unacknowledgedSubscription: UnacknowledgedSubscriptionInfo): ListItem {
        val tariffPlan = SubscriptionUIModelProvider(context).getTariffPlanString(unacknowledgedSubscription.tariffPlan)
        val purchase = unacknowledgedSubscription.unacknowledgedPurchase
        val purchaseDate = expireDateFormatter.format(Date(purchase.purchaseTime))
        return UserSubscriptionItem(
                unacknowledgedSubscription.name,
                tariffPlan,
                context.getString(R.string.unacknowledged_subscription_description, purchaseDate),
                getActivateSubscriptionButton(purchase),
                notes = context.getString(R.string.unacknowledged_subscription_notes))
    }

    private fun getSubscriptionItem(subscriptionInfo: ActiveSubscriptionInfo): ListItem {
        val tariffPlan = SubscriptionUIModelProvider(context).getTariffPlanString(subscriptionInfo.tariffPlan)

        // A null endDate becomes an empty date string in every description below.
        val renewalDate = subscriptionInfo.endDate?.let { expireDateFormatter.format(it) } ?: ""
        val sku = subscriptionInfo.subscriptionId

        // isExpired is checked before isCanceled, so an expired subscription that was also
        // canceled gets the restore button, not the restore link. An active subscription gets the
        // change button and the cancel link.
        val (subscriptionDescription, button, link) = when {
            subscriptionInfo.isExpired() -> {
                Triple(context.getString(R.string.subscription_expired, renewalDate),
                        getRestoreSubscriptionButton(),
                        null)
            }
            subscriptionInfo.isCanceled -> {
                Triple(context.getString(R.string.canceled_subscription) + ". " + context.getString(R.string.subscription_expires_at, renewalDate),
                        null,
                        getRestoreSubscriptionLink(sku))
            }
            else -> {
                Triple(context.getString(R.string.active_subscription) + ". " + context.getString(R.string.next_bill, renewalDate),
                        getChangeSubscriptionButton(),
                        getCancelSubscriptionLink(sku))
            }
        }

        return UserSubscriptionItem(
                title = subscriptionInfo.name,
                tariff = tariffPlan,
                description = subscriptionDescription,
                subscriptionButton = button,
                externalLink = link)
    }

    /**
     * Fills the restore URL with the application id, then the sku. The link is drawn in the link
     * colour.
     */
    private fun getRestoreSubscriptionLink(sku: String): ExternalLink {
        val link = String.format(PLAY_STORE_SUBSCRIPTION_RESTORE_URL, BuildConfig.APPLICATION_ID, sku)
        return ExternalLink(context.getString(R.string.restore_subscription),
                context.getColorCompat(R.color.link_color),
                { viewState.openGooglePlay(link) })
    }

    /**
     * Fills the package and sku placeholders of the subscriptions URL. The link is drawn in the
     * secondary text colour.
     */
    private fun getCancelSubscriptionLink(sku: String): ExternalLink {
        val link = String.format(PLAY_STORE_SUBSCRIPTION_DEEP_LINK_URL, BuildConfig.APPLICATION_ID, sku)
        return ExternalLink(context.getString(R.string.cancel_subscription),
                context.getColorCompat(R.color.textColorSecondary),
                { viewState.openGooglePlay(link) })
    }

    private fun getChangeSubscriptionButton(): SubscriptionButton {
        return getSubscriptionButton(context.getString(R.string.change))
    }

    private fun getRestoreSubscriptionButton(): SubscriptionButton {
        return getSubscriptionButton(context.getString(R.string.restore_subscription))
    }

    /**
     * The change and restore buttons share this builder, so both open the subscription dialog with
     * no purchase attached.
     */
    private fun getSubscriptionButton(text: String) = SubscriptionButton(
            text,
            { changeSubscriptionPlan() }
    )

    private fun getActivateSubscriptionButton(purchase: Purchase): SubscriptionButton {
        val text = context.getString(R.string.activate)
        val action = { activateSubscription(purchase) }
        return SubscriptionButton(text, action)
    }

    /**
     * Passes the pending purchase to the dialog. The dialog's result reloads the list through
     * onSubscriptionChanged.
     */
    private fun activateSubscription(purchase: Purchase) {
        viewState.showSubscriptionDialog(userInfo.user, CredentialsManager.getCredentials(), purchase,
                { result -> onSubscriptionChanged(result) })
    }

    /**
     * Rebuilds the list from the user carried in the result and does not fetch the user again. The
     * refresh indicator is shown on subscribe and hidden on either outcome. An error leaves the
     * list unchanged.
     */
    private fun onSubscriptionChanged(result: SubscriptionPurchaseResult) {
        val disposable = getUserDetails(result.user)
                .doOnSubscribe { viewState.setRefreshProgressVisible(true) }
                .doOnEvent { _, _ -> viewState.setRefreshProgressVisible(false) }
                .subscribe({ userDetails -> viewState.showUserDetails(userDetails) }, {})

        disposeOnDestroy(disposable)
    }

    private fun getUserPersonalData(user: User): List<ListItem> {
        val result = ArrayList<ListItem>()
        result += PropertyNameValueItem(R.string.user, user.username)
        result += PropertyNameValueItem(R.string.email, user.email)
        // The company row is added only when both the company and its name are non-null.
        user.company?.name?.let { result += PropertyNameValueItem(R.string.company, it) }
        return result
    }

    private fun getDevicesSectionItems(user: User): List<ListItem> {
        val appInstancedDeviceModel = DeviceInfoProvider.deviceModel
        // The device this app runs on is listed first, the rest by model name
        return user.getDevicesAttachedToApp()
                .sortedWith(Comparator { device, device2 ->
                    when {
                        // This model match ignores case, but the fallback compareTo below is
                        // case-sensitive, so lowercase model names sort after all uppercase ones.
                        device.model.equals(appInstancedDeviceModel, true) -> -1
                        device2.model.equals(appInstancedDeviceModel, true) -> 1
                        else -> device.model.compareTo(device2.model)
                    }
                }).map { PropertyNameValueItem(R.string.device, it.model) }
    }

    fun onLogoutButtonClick() {
        viewState.showLogoutAlertDialog { logout() }
    }

    /**
     * The detach call runs on the io scheduler. On failure the error is moved to the main thread
     * to show a toast and is then rethrown, so andThenDo never starts the clearing step and
     * startLoginScreen is skipped. A clearing error shows its own toast and also skips the login
     * screen. Both errors are already reported, so the subscriber's error handler is empty.
     * doFinally hides the progress dialog in every case.
     */
    private fun logout() {
        viewState.showProgressDialog()

        val detachDeviceCompletable = detachDeviceUseCase(DeviceInfoProvider.deviceId)
                .subscribeOn(Schedulers.io())
                .toCompletable()
                .onErrorResumeNext { error ->
                    Completable.error(error)
                            .observeOnMainThread()
                            .doOnError { viewState.showToast(R.string.error_detach_device) }
                }

        val clearDataCompletable = Completable.fromAction { clearUserData() }
                .observeOnMainThread()
                .doOnError { viewState.showToast((R.string.error_clearing_storage)) }

        val disposable = detachDeviceCompletable
                .andThenDo(clearDataCompletable)
                .doFinally { viewState.hideProgressDialog() }
                .subscribe({ viewState.startLoginScreen() }, {})

        disposeOnDestroy(disposable)
    }

    /**
     * The steps run in order: the saved authorized user, every Realm object inside one
     * transaction, then the nav data, maps and charts directories. An exception stops the later
     * steps and reaches the clearing Completable's error toast.
     */
    private fun clearUserData() {
        authorizationPrefs.clearAuthorizedUser()
        useRealmTransaction { deleteAll() }
        FileUtils.deleteRecursive(fileManager.navDataRootDir)
        FileUtils.deleteRecursive(fileManager.mapsRootDir)
        FileUtils.deleteRecursive(fileManager.chartsLibraryRootDir)
    }

    private fun changeSubscriptionPlan() {
        viewState.showSubscriptionDialog(userInfo.user, CredentialsManager.getCredentials(), null,
                { result -> onSubscriptionChanged(result) })
    }

    /**
     * Opens the same dialog as the change button, with no purchase, and needs userInfo to be
     * loaded already.
     */
    fun onSubscribeButtonClick() {
        changeSubscriptionPlan()
    }

    private fun getDeviceCountFormatted(user: User): String {
        val devices = user.getDevicesAttachedToApp().size.toString()
        // For example, 2 attached devices with maxDevices 3 gives "2/3". With maxDevices null it
        // gives just "2".
        return if (user.maxDevices != null) "$devices/${user.maxDevices}" else devices
    }

    /**
     * Formats the day, the month name abbreviated in the device locale, the year, 24-hour time and
     * the literal text UTC. The time zone is set to UTC so the printed time matches that label.
     */
    private val expireDateFormatter = SimpleDateFormat("d MMM y',' HH:mm 'UTC'", Locale.getDefault()).apply {
        timeZone = TimeUtils.utcTimeZone
    }

    /**
     * Pairs a user with the subscription info that was fetched for that user.
     */
    class UserInfo(val user: User, val subscriptionInfo: UserSubscriptionInfo)

    companion object {

        /**
         * The first %s takes the application id and the second takes the subscription sku.
         */
        private const val PLAY_STORE_SUBSCRIPTION_DEEP_LINK_URL = "https://play.google.com/store/account/subscriptions?package=%s&sku=%s"
        private const val PLAY_STORE_SUBSCRIPTION_RESTORE_URL = "https://play.google.com/store/account/subscriptions/restore?docId=subs:%s:%s"
    }
}
