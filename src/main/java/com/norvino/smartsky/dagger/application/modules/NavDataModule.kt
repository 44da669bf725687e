/*
 * Binds the navigation-data layer for Dagger: a Realm-based local store, a remote source built
 * from three network APIs, and a read use case and a refresh use case over them. Every provider is
 * @Singleton, so both use cases receive the same local data source instance within a component,
 * and anything the refresh use case puts into that store goes to the same object the read use case
 * holds.
 */
package com.norvino.smartsky.dagger.application.modules

import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource
import com.norvino.smartsky.data.navdata.local.NavdataRealmDataSource
import com.norvino.smartsky.data.navdata.remote.NavDataBaiService
import com.norvino.smartsky.data.navdata.remote.NavDataRemoteDataSource
import com.norvino.smartsky.domain.navdata.GetNavDataUseCase
import com.norvino.smartsky.domain.navdata.GetNavDataUseCaseImpl
import com.norvino.smartsky.domain.navdata.RefreshNavDataUseCase
import com.norvino.smartsky.domain.navdata.RefreshNavDataUseCaseImpl
import com.norvino.smartsky.network.baiservices.CommonBaiAPI
import com.norvino.smartsky.network.baiservices.DownloadsApi
import com.norvino.smartsky.network.baiservices.navdata.NavDataApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object NavDataModule {

    /**
     * Dagger matches bindings by return type, not by method name, so the identically named method
     * in RasterMapsModule does not clash; the store is created with no arguments.
     */
    @Provides @JvmStatic @Singleton
    fun provideLocalDataSource(): NavDataLocalDataSource = NavdataRealmDataSource()

    @Provides @JvmStatic @Singleton
    fun provideRemoteDataSource(
        navDataApi: NavDataApi,
        downloadApi: DownloadsApi,
        commonBaiAPI: CommonBaiAPI
    ): NavDataRemoteDataSource = NavDataBaiService(navDataApi, downloadApi, commonBaiAPI)

    @Provides @JvmStatic @Singleton
    fun provideGetNavDataUseCase(
        localSource: NavDataLocalDataSource
    ): GetNavDataUseCase =
        GetNavDataUseCaseImpl(localSource)

    @Provides @JvmStatic @Singleton
    fun provideRefreshNavDataUseCase(
        localSource: NavDataLocalDataSource,
        remoteSource: NavDataRemoteDataSource
    ): RefreshNavDataUseCase =
        RefreshNavDataUseCaseImpl(localSource, remoteSource)
}
