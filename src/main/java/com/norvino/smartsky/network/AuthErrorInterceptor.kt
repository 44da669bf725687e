/*
 * Passes every request through unchanged and looks at the HTTP status of each response so a
 * registered listener can react. Codes 401 and 471 trigger onUnauthorized, while 403, 473, 404 and
 * 474 all trigger onAccessDenied. Nothing is reported while listener is null.
 */
package com.norvino.smartsky.network

import okhttp3.Interceptor
import okhttp3.Response

class AuthErrorInterceptor : Interceptor {

    var listener: Listener? = null

    private val unauthorizedCodes = intArrayOf(401, 471)
    private val forbiddenCodes = intArrayOf(403, 473)
    private val notFoundCodes = intArrayOf(404, 474)

    override fun intercept(chain: Interceptor.Chain): Response {
        // The response is returned as is whatever the code, so callers still see the original
        // error.
        val response = chain.proceed(chain.request())
        listener?.apply {
            when(response.code()) {
                in unauthorizedCodes -> onUnauthorized()
                in forbiddenCodes -> onAccessDenied()
                in notFoundCodes -> onAccessDenied()
            }
        }
        return response
    }

    interface Listener {
        fun onUnauthorized()
        fun onAccessDenied()
    }
}
