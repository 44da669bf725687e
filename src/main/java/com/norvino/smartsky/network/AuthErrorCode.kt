/*
 * Lists the reasons an authorization attempt can be refused, carried by AuthorizationException.
 */
package com.norvino.smartsky.network

enum class AuthErrorCode {
    ERROR_INVALID_CREDENTIALS,
    ERROR_TRIAL_EXPIRED,
    ERROR_SUBSCRIPTION_EXPIRED,
    ERROR_DEVICE_LIMIT_REACHED,
    ERROR_UNABLE_ADD_DEVICE
}
