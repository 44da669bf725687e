/*
 * Assembles the user and subscription use cases. A local user store and a remote service over
 * UserApi underlie the get-user and refresh-user use cases. The attach-device and detach-device
 * use cases take the remote service plus the scoped RefreshUserUseCase, so the two share one
 * refresh object. The subscription use cases wrap GetSubscriptionDetailsUseCase, and the info
 * variant also takes BillingService; neither of those is provided here, so both must be bound
 * elsewhere in the component.
 */
package com.norvino.smartsky.dagger.application.modules

import com.norvino.smartsky.data.billing.BillingService
import com.norvino.smartsky.data.user.local.BaiUserService
import com.norvino.smartsky.data.user.local.UserRemoteDataSource
import com.norvino.smartsky.data.user.remote.UserLocalDataSource
import com.norvino.smartsky.data.user.remote.UserLocalDataSourceImpl
import com.norvino.smartsky.domain.subscription.GetSubscriptionDetailsUseCase
import com.norvino.smartsky.domain.subscription.GetUserSubscriptionDetailsUseCase
import com.norvino.smartsky.domain.subscription.GetUserSubscriptionDetailsUseCaseImpl
import com.norvino.smartsky.domain.user.AttachDeviceUseCase
import com.norvino.smartsky.domain.user.AttachDeviceUseCaseImpl
import com.norvino.smartsky.domain.user.DetachDeviceUseCase
import com.norvino.smartsky.domain.user.DetachDeviceUseCaseImpl
import com.norvino.smartsky.domain.user.GetUserSubscriptionInfoUseCase
import com.norvino.smartsky.domain.user.GetUserSubscriptionInfoUseCaseImpl
import com.norvino.smartsky.domain.user.GetUserUseCase
import com.norvino.smartsky.domain.user.GetUserUseCaseImpl
import com.norvino.smartsky.domain.user.RefreshUserUseCase
import com.norvino.smartsky.domain.user.RefreshUserUseCaseImpl
import com.norvino.smartsky.network.baiservices.UserApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object UserModule {

    /**
     * Created without arguments; because it is scoped, the same instance backs both the getter and
     * the refresh use case.
     */
    @Provides @JvmStatic @Singleton
    fun provideUserLocalDataSource(): UserLocalDataSource = UserLocalDataSourceImpl()

    @Provides @JvmStatic @Singleton
    fun provideUserRemoteDataSource(userApi: UserApi): UserRemoteDataSource = BaiUserService(userApi)

    @Provides @JvmStatic @Singleton
    fun provideGetUserUseCase(userLocalDataSource: UserLocalDataSource): GetUserUseCase =
        GetUserUseCaseImpl(userLocalDataSource)

    /**
     * Dagger resolves parameters by type, but the constructor takes the local source first, so the
     * two are passed in swapped order here.
     */
    @Provides @JvmStatic @Singleton
    fun provideRefreshUserUseCase(
        userRemoteDataSource: UserRemoteDataSource,
        userLocalDataSource: UserLocalDataSource
    ): RefreshUserUseCase = RefreshUserUseCaseImpl(userLocalDataSource, userRemoteDataSource)

    /**
     * Receives the same RefreshUserUseCase singleton as the detach use case below, together with
     * the shared remote service.
     */
    @Provides @JvmStatic @Singleton
    fun provideAttachDeviceUseCase(
        userRemoteDataSource: UserRemoteDataSource,
        refreshUserUseCase: RefreshUserUseCase
    ): AttachDeviceUseCase = AttachDeviceUseCaseImpl(userRemoteDataSource, refreshUserUseCase)

    @Provides @JvmStatic @Singleton
    fun provideDetachDeviceUseCase(
        userRemoteDataSource: UserRemoteDataSource,
        refreshUserUseCase: RefreshUserUseCase
    ): DetachDeviceUseCase = DetachDeviceUseCaseImpl(userRemoteDataSource, refreshUserUseCase)

    /**
     * Takes only GetSubscriptionDetailsUseCase, whereas the info use case below also needs
     * BillingService.
     */
    @Provides @JvmStatic @Singleton
    fun provideGetUserSubscriptionDetailsUseCase(
        getSubscriptionDetailsUseCase: GetSubscriptionDetailsUseCase
    ): GetUserSubscriptionDetailsUseCase =
        GetUserSubscriptionDetailsUseCaseImpl(getSubscriptionDetailsUseCase)

    @Provides @JvmStatic @Singleton
    fun provideGetUserSubscriptionInfoUseCase(
        billingService: BillingService,
        getSubscriptionDetailsUseCase: GetSubscriptionDetailsUseCase
    ): GetUserSubscriptionInfoUseCase =
        GetUserSubscriptionInfoUseCaseImpl(billingService, getSubscriptionDetailsUseCase)
}
