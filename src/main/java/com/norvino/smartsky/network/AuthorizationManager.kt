/*
 * Runs a login as one Single chain: fetch the user, reject expired access, then make sure this
 * device is registered, attaching it if there is room. Failures along the way become
 * AuthorizationException where a reason is known. checkAuthorization reuses the same chain with
 * the credentials CredentialsManager already holds. Both the chain and isUserLoggedIn depend on
 * the shared CredentialsManager state.
 */
package com.norvino.smartsky.network

import com.norvino.smartsky.domain.user.AttachDeviceUseCase
import com.norvino.smartsky.domain.user.RefreshUserUseCase
import com.norvino.smartsky.extensions.user.isAppAccessExpired
import com.norvino.smartsky.extensions.user.isDeviceAttachedToUser
import com.norvino.smartsky.extensions.user.isDeviceLimitReached
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.utils.NetworkUtils

import io.reactivex.Single

import retrofit2.HttpException

class AuthorizationManager(
        private val refreshUserUseCase: RefreshUserUseCase,
        private val attachDeviceUseCase: AttachDeviceUseCase
) {

    /**
     * Read once at construction, so DeviceInfoProvider.initialize must run before this class is
     * created, or an IllegalAccessException is thrown.
     */
    private val deviceId = DeviceInfoProvider.deviceId
    private val deviceModel = DeviceInfoProvider.deviceModel

    fun authorize(credentials: Credentials): Single<User> {
        // Held as temporary credentials, so CredentialsManager.getCredentials returns them ahead
        // of anything stored; nothing here saves them.
        CredentialsManager.temp(credentials)
        return refreshUserUseCase()
                .flatMap { user -> checkIsAccessExpired(user, credentials) }
                .flatMap { user -> checkDeviceRegistration(user, credentials) }
                .onErrorResumeNext { error -> Single.error(onAuthorizationErrorResumeNext(error)) }
    }

    fun checkAuthorization(): Single<User> {
        val credentials = CredentialsManager.getCredentials()
        // Empty credentials fail at once with invalidCredentials, and no user refresh is
        // requested.
        return if (credentials.isEmpty()) {
            Single.error(AuthorizationException.invalidCredentials())
        } else {
            authorize(credentials)
        }
    }

    private fun checkIsAccessExpired(user: User, credentials: Credentials): Single<User> {
        return if (user.isAppAccessExpired()) {
            // The error type follows user.isTrial: trial users get ERROR_TRIAL_EXPIRED, others
            // ERROR_SUBSCRIPTION_EXPIRED.
            Single.error(if (user.isTrial) {
                AuthorizationException.trialExpiredError(user, credentials)
            } else {
                AuthorizationException.subscriptionExpiredError(user, credentials)
            })
        } else Single.just(user)
    }

    private fun checkDeviceRegistration(user: User, credentials: Credentials): Single<User> {
        // Order matters: a device that is already attached passes even when the limit is reached;
        // only a new device is refused at the limit.
        return when {
            user.isDeviceAttachedToUser(deviceModel, deviceId) -> Single.just(user)
            user.isDeviceLimitReached() -> {
                Single.error(AuthorizationException.deviceLimitReachedError(user, credentials))
            }
            else -> attachDeviceUseCase()
                    .onErrorResumeNext { error -> Single.error(onErrorAddDeviceResumeNext(error)) }
        }
    }

    private fun onErrorAddDeviceResumeNext(error: Throwable): Throwable {
        return when {
            // A 403 or 473 while attaching means the device cannot be added; the owner is kept
            // only when the server error names a non-empty one, otherwise null.
            error is HttpException && (error.code() == 403 || error.code() == 473) -> {
                val deviceOwner = NetworkUtils.parseError(error.response()).alreadyAttachedTo.takeIf { !it.isNullOrEmpty() }
                AuthorizationException.unableAddDeviceError(deviceOwner)
            }
            else -> error
        }
    }

    private fun onAuthorizationErrorResumeNext(error: Throwable): Throwable {
        return when {
            error is HttpException -> {
                onHttpErrorResumeNext(error)
            }
            else -> error
        }
    }

    private fun onHttpErrorResumeNext(error: HttpException): Throwable {
        return when (error.code()) {
            401,471 -> AuthorizationException.invalidCredentials()
            else -> error
        }
    }

    /**
     * True whenever getCredentials is non-empty, including temporary credentials from an authorize
     * call that has not finished.
     */
    fun isUserLoggedIn() = !CredentialsManager.getCredentials().isEmpty()
}
