/*
 * Supplies the singleton auth objects: an AuthErrorInterceptor with no dependencies, which
 * HttpClientModule adds to both HTTP clients, and an AuthorizationManager built from the
 * user-refresh and device-attach use cases.
 */
package com.norvino.smartsky.dagger.application.modules.network

import com.norvino.smartsky.domain.user.AttachDeviceUseCase
import com.norvino.smartsky.domain.user.RefreshUserUseCase
import com.norvino.smartsky.network.AuthErrorInterceptor
import com.norvino.smartsky.network.AuthorizationManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object AuthorizationModule {

    @Singleton
    @Provides
    @JvmStatic
    fun provideAuthorizationInterceptor(): AuthErrorInterceptor = AuthErrorInterceptor()


    /**
     * AuthorizationManager receives the refresh use case first and the attach use case second.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideAuthorizationManager(
        refreshUserUseCase: RefreshUserUseCase,
        attachDeviceUseCase: AttachDeviceUseCase
    ): AuthorizationManager =
        AuthorizationManager(refreshUserUseCase, attachDeviceUseCase)
}
