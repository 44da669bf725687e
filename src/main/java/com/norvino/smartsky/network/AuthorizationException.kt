/*
 * Carries a refused authorization as an exception tagged with an AuthErrorCode, and may keep the
 * user and credentials that were checked. The constructor is internal, so code outside the module
 * builds instances through the companion factories, one per refusal reason. For example, a user
 * whose subscription lapsed gives subscriptionExpiredError(user, credentials) with code
 * ERROR_SUBSCRIPTION_EXPIRED.
 */
package com.norvino.smartsky.network

import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User
import com.norvino.smartsky.network.AuthErrorCode.*

open class AuthorizationException internal constructor(
        val user: User?,
        val credentials: Credentials?,
        val code: AuthErrorCode
) : Exception() {

    companion object {
        /**
         * Has no user or credentials to report, since the login itself failed.
         */
        fun invalidCredentials() = AuthorizationException(
                user = null,
                credentials = null,
                code = ERROR_INVALID_CREDENTIALS
        )

        fun trialExpiredError(user: User?, credentials: Credentials?) = AuthorizationException(
                user = user,
                credentials = credentials,
                code = ERROR_TRIAL_EXPIRED
        )

        fun subscriptionExpiredError(user: User?, credentials: Credentials?) = AuthorizationException(
                user = user,
                credentials = credentials,
                code = ERROR_SUBSCRIPTION_EXPIRED
        )

        fun deviceLimitReachedError(user: User?, credentials: Credentials?) = AuthorizationException(
                user = user,
                credentials = credentials,
                code = ERROR_DEVICE_LIMIT_REACHED
        )

        /**
         * Builds an UnableAddDeviceException instead, passing the account the device is already
         * attached to when known; deviceOwner defaults to null.
         */
        fun unableAddDeviceError(deviceOwner: String? = null) = UnableAddDeviceException(
                user = null,
                credentials = null,
                deviceOwner = deviceOwner
        )
    }
}
