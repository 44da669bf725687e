/*
 * Binds raster-map data access: a Realm store for local data, a remote service combining MapsApi,
 * DownloadsApi and CommonBaiAPI, and read and refresh use cases. Both use cases get the one scoped
 * local store, so the refresh path and the read path work on the same object.
 */
package com.norvino.smartsky.dagger.application.modules

import com.norvino.smartsky.data.rastermaps.local.RasterMapsLocalDataSource
import com.norvino.smartsky.data.rastermaps.local.RasterMapsRealmStore
import com.norvino.smartsky.data.rastermaps.remote.BaiRasterMapsService
import com.norvino.smartsky.data.rastermaps.remote.RasterMapsRemoteDataSource
import com.norvino.smartsky.domain.rastermaps.GetRasterMapsUseCase
import com.norvino.smartsky.domain.rastermaps.GetRasterMapsUseCaseImpl
import com.norvino.smartsky.domain.rastermaps.RefreshRasterMapsUseCase
import com.norvino.smartsky.domain.rastermaps.RefreshRasterMapsUseCaseImpl
import com.norvino.smartsky.network.baiapi.MapsApi
import com.norvino.smartsky.network.baiservices.CommonBaiAPI
import com.norvino.smartsky.network.baiservices.DownloadsApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object RasterMapsModule {

    @Provides @JvmStatic @Singleton
    fun provideLocalDataSource(): RasterMapsLocalDataSource = RasterMapsRealmStore()

    /**
     * The three APIs are passed positionally as maps, downloads, then common, so this order has to
     * match BaiRasterMapsService's constructor.
     */
    @Provides @JvmStatic @Singleton
    fun provideRemoteDataSource(
        mapsApi: MapsApi,
        downloadsApi: DownloadsApi,
        commonBaiAPI: CommonBaiAPI
    ): RasterMapsRemoteDataSource = BaiRasterMapsService(mapsApi, downloadsApi, commonBaiAPI)

    @Provides @JvmStatic @Singleton
    fun provideGetRasterMapsUseCase(
        localSource: RasterMapsLocalDataSource
    ): GetRasterMapsUseCase = GetRasterMapsUseCaseImpl(localSource)

    /**
     * GetRasterMapsUseCase is given only the local store, whereas the refresh use case also takes
     * the remote source.
     */
    @Provides @JvmStatic @Singleton
    fun provideRefreshRasterMapsUseCase(
        localSource: RasterMapsLocalDataSource,
        remoteSource: RasterMapsRemoteDataSource
    ): RefreshRasterMapsUseCase = RefreshRasterMapsUseCaseImpl(localSource, remoteSource)
}
