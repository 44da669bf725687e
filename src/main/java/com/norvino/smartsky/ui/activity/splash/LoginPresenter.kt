/*
 * Drives the login screen: on first attach it goes straight to the tabs screen if stored
 * credentials exist, running any pending file or route migrations first. A login attempt is
 * validated, held until the privacy policy is accepted, then run as one Rx chain: authorize, wipe
 * old data if a different user signs in, load app data on the io scheduler, run migrations, and
 * only then save credentials. Each stage reports progress to the view on the main thread. Any
 * failure anywhere in the chain ends in onError, which picks a message or dialog by exception
 * type. A device-limit error lets the user detach a device, after which the whole login chain
 * starts again.
 */
package com.norvino.smartsky.ui.activity.splash

import android.content.Context
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.Logger
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.domain.navdata.RefreshNavDataUseCase
import com.norvino.smartsky.domain.rastermaps.RefreshRasterMapsUseCase
import com.norvino.smartsky.domain.user.DetachDeviceUseCase
import com.norvino.smartsky.extensions.rx.andThenDo
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.Device
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.network.AuthErrorCode
import com.norvino.smartsky.network.AuthorizationException
import com.norvino.smartsky.network.AuthorizationManager
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.network.UnableAddDeviceException
import com.norvino.smartsky.prefs.AuthorizationPrefs
import com.norvino.smartsky.prefs.SyncronizatinoPrefs
import com.norvino.smartsky.utils.ClearManager
import com.norvino.smartsky.utils.FileSystemMigrationManager
import com.norvino.smartsky.utils.SqliteRoutesMigrationManager
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject

@InjectViewState
class LoginPresenter : BasePresenter<LoginView>() {

    companion object {
        /**
         * Used both as the shared-preferences file name and as the boolean key inside it.
         */
        const val PRIVACY_POLICY_PREFS = "privacy_policy"
    }

    init {
        // Injection runs during construction, so every lateinit field below is set before
        // onFirstViewAttach or any click handler can read it.
        SmartSkyApp.getAppComponent().inject(this)
    }

    @Inject
    lateinit var authorizationPrefs: AuthorizationPrefs

    @Inject
    lateinit var networkInteractor: NetworkInteractor

    @Inject
    lateinit var refreshNavDataUseCase: RefreshNavDataUseCase

    @Inject
    lateinit var authorizationManager: AuthorizationManager

    @Inject
    lateinit var detachDeviceUseCase: DetachDeviceUseCase

    @Inject
    lateinit var syncPrefs: SyncronizatinoPrefs

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var clearManager: ClearManager

    @Inject
    lateinit var refreshMapsUseCase: RefreshRasterMapsUseCase

    @Inject
    lateinit var fileSystemMigrationManager: FileSystemMigrationManager

    @Inject
    lateinit var routesMigrationManager: SqliteRoutesMigrationManager

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Stored credentials mean the user is already logged in
        if (realm.where(Credentials::class.java).findFirst() != null) {
            if (isMigrationNeeded()) {
                // Navigation waits until both migrations finish; a migration failure goes through
                // onError instead of opening the tabs screen.
                disposeOnDestroy(runMigrationsIfNeeded().observeOnMainThread()
                    .subscribe({ viewState.openTabsScreen() }) { e -> onError(e) })
            } else {
                viewState.openTabsScreen()
            }
        }
    }

    fun onLoginButtonClick(userName: String, password: String) {
        if (!validate(userName, password)) return
        // Login is deferred until the privacy policy has been accepted
        val pendingLogin = { login(Credentials(userName.trim(), password.trim())) }
        // The same lambda is handed to the dialog, so login starts only when the dialog invokes
        // it.
        if (!isPrivacyPolicyAccepted()) viewState.showPrivacyPolicyDialog(pendingLogin)
        else pendingLogin()
    }

    private fun login(credentials: Credentials) {
        viewState.startAuthorization()
        // Each stage is built on the one before it, so the view callbacks fire in a fixed order:
        // startAuthorization, then startDataLoading, then startInitialization. A failure at any
        // stage skips every later doOnComplete, so credentials are saved only when authorization,
        // data loading and migrations have all succeeded.
        val authorizationStage = authorize(credentials).andThenDo(clearPreviousSession(credentials.userName))
            .observeOnMainThread()
            .doOnComplete { viewState.startDataLoading() }
        val appDataLoadingStage = authorizationStage.andThenDo(loadAppData())
            .observeOnMainThread()
            .doOnComplete { viewState.startInitialization() }
        // No main-thread switch comes before this doOnComplete, so saveCredentials runs on the
        // thread where the migrations finished, which is an io thread if a migration ran.
        val migrationStage = appDataLoadingStage.andThenDo(runMigrationsIfNeeded())
            .doOnComplete { saveCredentials(credentials) }
        disposeOnDestroy(migrationStage
            .observeOnMainThread()
            .subscribe({ onSuccess() }) { e -> onError(e) })
    }

    private fun authorize(credentials: Credentials): Completable {
        return authorizationManager.authorize(credentials).toCompletable()
    }

    private fun clearPreviousSession(userName: String): Completable {
        // The comparison ignores case: logging in as "PILOT" after "pilot" keeps local data, while
        // any other stored name causes a full clear.
        if (!userName.equals(other = authorizationPrefs.getAuthorizedUserName(), ignoreCase = true)) {
            // fromAction delays the clearing until subscription, so data is wiped only after
            // authorize has completed.
            return Completable.fromAction {
                clearManager.clearData()
                authorizationPrefs.clearAuthorizedUser()
            }
        } else {
            return Completable.complete()
        }
    }

    private fun loadAppData(): Completable {
        // The four Singles are turned into Completables so they can be joined with the airports
        // Completable in one list.
        val singleCompletables = listOf(
            networkInteractor.synchronizeData(),
            refreshNavDataUseCase(), refreshMapsUseCase(),
            networkInteractor.proceduresKits)
            .map { it.toCompletable() }
        val completables = singleCompletables + networkInteractor.airports

        // concat subscribes to the five sources one at a time in list order and stops at the first
        // error. The sync timestamp is written only if all five succeed.
        return Completable.concat(completables)
            .doOnComplete { setLastUpdateTimeStamp() }
            .subscribeOn(Schedulers.io())
    }

    private fun setLastUpdateTimeStamp() {
        syncPrefs.setLastSyncTimeStamp()
    }

    private fun saveCredentials(credentials: Credentials) {
        CredentialsManager.save(credentials)
        authorizationPrefs.saveAuthorizedUserName(credentials.userName)
    }

    private fun onSuccess() {
        viewState.openTabsScreen()
    }

    private fun onDeviceLimitReached(user: User, credentials: Credentials) {
        viewState.showDeviceManagerDialog(user) { device -> detachDevice(credentials, device) }
    }

    /**
     * After the chosen device is detached, login reruns the full chain from authorization using
     * the same credentials.
     */
    private fun detachDevice(credentials: Credentials, device: Device) {
        viewState.startAuthorization()
        disposeOnDestroy(detachDeviceUseCase(device.deviceId)
            .observeOnMainThread()
            .subscribe({
                login(credentials)
            }) { e -> onError(e) }
        )
    }

    /**
     * Both fields are checked without stopping early, so both error markers update in one pass. A
     * whitespace-only value counts as blank.
     */
    private fun validate(userName: String, password: String): Boolean {
        var valid: Boolean = true
        if (userName.isBlank()) {
            viewState.setUserNameErrorVisible(true)
            valid = false
        } else {
            viewState.setUserNameErrorVisible(false)
        }
        if (password.isBlank()) {
            viewState.setPasswordErrorVisible(true)
            valid = false
        } else {
            viewState.setPasswordErrorVisible(false)
        }
        return valid
    }

    private fun isMigrationNeeded(): Boolean {
        return fileSystemMigrationManager.isMigrationNeeded() || routesMigrationManager.isMigrationNeeded()
    }

    /**
     * Each manager is checked again, and a migration is scheduled on io only if it is needed.
     * concat runs the file migration before the routes migration and skips the routes migration if
     * the file migration fails.
     */
    private fun runMigrationsIfNeeded(): Completable {
        val filesMigration = if (fileSystemMigrationManager.isMigrationNeeded()) {
            Completable.fromRunnable { fileSystemMigrationManager.migrateIfNeeded() }
                .subscribeOn(Schedulers.io())
        } else {
            Completable.complete()
        }
        val routesMigration = if (routesMigrationManager.isMigrationNeeded()) {
            Completable.fromRunnable { routesMigrationManager.migrateIfNeeded() }
                .subscribeOn(Schedulers.io())
        } else {
            Completable.complete()
        }

        return Completable.concat(listOf(filesMigration, routesMigration))
    }

    /**
     * If nothing has written true under this key, the default of false keeps showing the policy
     * dialog.
     */
    private fun isPrivacyPolicyAccepted(): Boolean {
        return context.getSharedPreferences(PRIVACY_POLICY_PREFS, Context.MODE_PRIVATE)
            .getBoolean(PRIVACY_POLICY_PREFS, false)
    }

    /**
     * AuthorizationException is matched first, the three socket-level exceptions count as
     * connectivity failures, and anything else is logged as a data-loading error.
     */
    private fun onError(error: Throwable) {
        when (error) {
            is AuthorizationException -> onAuthorizationError(error)
            is UnknownHostException, is SocketTimeoutException, is ConnectException -> onNetworkConnectionFailure()
            else -> showLoadingDataErrorMessage(error)
        }
        viewState.skipViewState()
    }

    private fun onNetworkConnectionFailure() {
        viewState.showError(R.string.network_connection_failure)
    }

    /**
     * Only the codes listed below get a reaction; any other AuthErrorCode leaves the view
     * unchanged apart from skipViewState in onError.
     */
    private fun onAuthorizationError(error: AuthorizationException) {
        when (error.code) {
            AuthErrorCode.ERROR_INVALID_CREDENTIALS -> {
                viewState.showError(R.string.invalid_credentials)
            }
            AuthErrorCode.ERROR_TRIAL_EXPIRED -> {
                // These three codes rely on the exception carrying both user and credentials; if
                // either is null, !! throws inside the error handler.
                onTrialExpired(user = error.user!!, credentials = error.credentials!!)
            }
            AuthErrorCode.ERROR_SUBSCRIPTION_EXPIRED -> {
                onSubscriptionExpired(user = error.user!!, credentials = error.credentials!!)
            }
            AuthErrorCode.ERROR_DEVICE_LIMIT_REACHED -> {
                onDeviceLimitReached(user = error.user!!, credentials = error.credentials!!)
            }
            AuthErrorCode.ERROR_UNABLE_ADD_DEVICE -> {
                (error as UnableAddDeviceException).deviceOwner?.let {
                    viewState.showError(R.string.auth_error_device_already_used, it)
                } ?: viewState.showError(R.string.access_denied)
            }
            else -> {
            }
        }
    }

    private fun onTrialExpired(user: User, credentials: Credentials) {
        viewState.showTrialExpiredDialog(user = user, credentials = credentials)
    }

    private fun onSubscriptionExpired(user: User, credentials: Credentials) {
        viewState.showSubscriptionExpiredDialog(user, credentials)
    }

    private fun showLoadingDataErrorMessage(throwable: Throwable) {
        Logger.logError(throwable)
        viewState.showError(R.string.error_load_data_from_server)
    }
}
