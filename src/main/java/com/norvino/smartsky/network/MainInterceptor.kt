package com.norvino.smartsky.network

import com.norvino.smartsky.application.SmartSkyApp

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the application platform and name headers from SmartSkyApp to every outgoing request, then
 * continues the chain with the rebuilt request.
 */
class MainInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request().newBuilder()
                .addHeader("X-Application-platform", SmartSkyApp.APPLICATION_PLATFORM)
                .addHeader("X-Application-name", SmartSkyApp.APPLICATION_NAME)
                .build()

        return chain.proceed(request)
    }

}
