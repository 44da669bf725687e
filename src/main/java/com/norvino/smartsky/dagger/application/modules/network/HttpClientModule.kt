/*
 * Builds the two named OkHttp clients that ApiModule injects into its services. Both are
 * singletons that share one MainInterceptor and one AuthErrorInterceptor. They differ only in
 * timeouts: 30 seconds for defaultClient and one minute for downloadClient.
 */
package com.norvino.smartsky.dagger.application.modules.network

import com.norvino.smartsky.network.AuthErrorInterceptor
import com.norvino.smartsky.network.MainInterceptor

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

@Module
object HttpClientModule {

    @Singleton
    @Provides
    @JvmStatic
    fun provideMainInterceptor(): MainInterceptor = MainInterceptor()


    @Singleton
    @Named("defaultClient")
    @Provides
    @JvmStatic
    fun provideDefaultClient(
        mainInterceptor: MainInterceptor,
        authorizationInterceptor: AuthErrorInterceptor
    ): OkHttpClient {
        // Application interceptors run in the order they are added, so MainInterceptor sees each
        // request first and AuthErrorInterceptor sees each response first on the way back.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(mainInterceptor)
            .addInterceptor(authorizationInterceptor)
            .build()
    }

    @Singleton
    @Named("downloadClient")
    @Provides
    @JvmStatic
    fun provideDownloadClient(
        mainInterceptor: MainInterceptor,
        authorizationInterceptor: AuthErrorInterceptor
    ): OkHttpClient {
        // Each timeout is per phase, not per call: a five-minute download keeps going as long as
        // no single connect, read or write waits over 60 seconds.
        return OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(mainInterceptor)
            .addInterceptor(authorizationInterceptor)
            .build()
    }


}
