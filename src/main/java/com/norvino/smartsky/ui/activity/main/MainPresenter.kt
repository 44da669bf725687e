package com.norvino.smartsky.ui.activity.main

import androidx.annotation.StringRes
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.Logger
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.domain.user.GetUserUseCase
import com.norvino.smartsky.domain.user.RefreshUserUseCase
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.extensions.user.isAppAccessExpired
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.network.AuthErrorCode
import com.norvino.smartsky.network.AuthErrorInterceptor
import com.norvino.smartsky.network.AuthorizationException
import com.norvino.smartsky.network.AuthorizationManager
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.services.SynchronizationService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Presenter of the tabs screen. It is where a logged-in user's access is checked: a user with
 * stored credentials reaches this screen without a login, so the same check as at login runs on
 * every start. It also hears the server's authorization errors and answers the tabs' "access to
 * this data is denied" with the subscription offer.
 */
@InjectViewState
class MainPresenter(
    private val getUserUseCase: GetUserUseCase,
    private val refreshUserUseCase: RefreshUserUseCase,
    private val authorizationManager: AuthorizationManager,
    private val authErrorInterceptor: AuthErrorInterceptor
) : BasePresenter<MainView>(), AuthErrorInterceptor.Listener {

    init {
        SmartSkyApp.getAppComponent().inject(this)
    }

    /**
     * Background data sync; created and started only once the user's access has been confirmed.
     */
    private var synchronizationService: SynchronizationService? = null

    /**
     * The authorization error dialog leads back to login when it closes, so one is enough.
     */
    private var isAuthorizationErrorShown = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        authErrorInterceptor.listener = this
        checkAccess()
    }

    /**
     * The server's user is refreshed and checked as at login (app access not expired, this device
     * attached). When the server cannot be reached, the stored user's access is checked by the same
     * rule, so the screen stays locked offline too.
     */
    private fun checkAccess() {
        authorizationManager.checkAuthorization()
            .onErrorResumeNext { error: Throwable ->
                when (error) {
                    is UnknownHostException, is SocketTimeoutException, is ConnectException -> checkStoredUser(error)
                    else -> Single.error<User>(error)
                }
            }
            .observeOnMainThread()
            .subscribe({ startSynchronization() }) { error -> onAccessCheckError(error) }
            .disposeOnDestroy()
    }

    private fun checkStoredUser(cause: Throwable): Single<User> {
        Logger.logError(cause)
        return getUserUseCase()
            .flatMap { user ->
                val credentials = CredentialsManager.getCredentials()
                when {
                    !user.isAppAccessExpired() -> Single.just(user)
                    user.isTrial -> Single.error(AuthorizationException.trialExpiredError(user, credentials))
                    else -> Single.error(AuthorizationException.subscriptionExpiredError(user, credentials))
                }
            }
    }

    private fun onAccessCheckError(error: Throwable) {
        if (error !is AuthorizationException) {
            // Neither the server nor the stored user confirmed the access.
            Logger.logError(error)
            onAuthorizationError(R.string.access_denied)
            return
        }
        when (error.code) {
            AuthErrorCode.ERROR_TRIAL_EXPIRED -> {
                viewState.showTrialExpiredDialog(error.user!!, error.credentials!!)
            }
            AuthErrorCode.ERROR_SUBSCRIPTION_EXPIRED -> {
                viewState.showSubscriptionExpiredDialog(error.user!!, error.credentials!!)
            }
            AuthErrorCode.ERROR_INVALID_CREDENTIALS -> {
                onAuthorizationError(R.string.invalid_credentials)
            }
            // The device lost its place on the account; the login resolves it (device manager).
            AuthErrorCode.ERROR_DEVICE_LIMIT_REACHED, AuthErrorCode.ERROR_UNABLE_ADD_DEVICE -> {
                onAuthorizationError(R.string.access_denied)
            }
        }
    }

    private fun onAuthorizationError(@StringRes message: Int) {
        if (isAuthorizationErrorShown) return
        isAuthorizationErrorShown = true
        synchronizationService?.stop()
        viewState.showAuthorizationErrorDialog(message)
    }

    private fun startSynchronization() {
        val service = synchronizationService ?: SynchronizationService().also { synchronizationService = it }
        service.start()
    }

    /**
     * Called by the tabs when the user opens data that the account gives no access to. A trial
     * user is offered to buy a subscription; a subscriber is shown the plans.
     */
    fun onDataAccessDenied() {
        refreshUserUseCase()
            .onErrorResumeNext { error: Throwable ->
                Logger.logError(error)
                getUserUseCase()
            }
            .observeOnMainThread()
            .subscribe({ user -> offerSubscription(user) }) { error -> Logger.logError(error) }
            .disposeOnDestroy()
    }

    private fun offerSubscription(user: User) {
        val credentials = CredentialsManager.getCredentials()
        if (user.isTrial) {
            viewState.showBuySubscriptionDialog(user, credentials)
        } else {
            viewState.showSubscriptionDialog(user, credentials)
        }
    }

    /**
     * AuthErrorInterceptor calls in on the network thread; the view is only touched on the main
     * thread.
     */
    override fun onUnauthorized() {
        AndroidSchedulers.mainThread().scheduleDirect { onAuthorizationError(R.string.invalid_credentials) }
    }

    override fun onAccessDenied() {
        AndroidSchedulers.mainThread().scheduleDirect { viewState.showToast(R.string.access_denied) }
    }

    override fun onDestroy() {
        // Another tabs screen may already have put its own presenter there.
        if (authErrorInterceptor.listener === this) authErrorInterceptor.listener = null
        synchronizationService?.stop()
        super.onDestroy()
    }
}
