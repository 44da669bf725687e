/*
 * Creates the Retrofit service interfaces for the backend through APIBuilder.createApiService,
 * each as a singleton. JSON services get the client named defaultClient, with 30-second timeouts,
 * plus the shared GsonConverterFactory. Download services get downloadClient, with one-minute
 * timeouts, and no converter factory. Both clients come from HttpClientModule, so every service
 * here shares the same interceptors. Adding a service means choosing the client by expected
 * transfer time and the converter by whether the body is parsed as JSON.
 */
package com.norvino.smartsky.dagger.application.modules.network

import com.norvino.smartsky.domain.airport.SyncAirportsUseCase
import com.norvino.smartsky.domain.procedures.SyncProceduresKitsUseCase
import com.norvino.smartsky.domain.route.SyncDataUseCase
import com.norvino.smartsky.network.APIBuilder
import com.norvino.smartsky.network.baiapi.MapsApi
import com.norvino.smartsky.network.baiservices.CartographyApi
import com.norvino.smartsky.network.baiservices.CommonBaiAPI
import com.norvino.smartsky.network.baiservices.DownloadsApi
import com.norvino.smartsky.network.baiservices.MeteoApi
import com.norvino.smartsky.network.baiservices.NotamSearchApi
import com.norvino.smartsky.network.baiservices.ProceduresApi
import com.norvino.smartsky.network.baiservices.RoutesDataApi
import com.norvino.smartsky.network.baiservices.UserApi
import com.norvino.smartsky.network.baiservices.UserGuideApi
import com.norvino.smartsky.network.baiservices.airports.AirportsApi
import com.norvino.smartsky.network.baiservices.airports.AirportsDownloadApi
import com.norvino.smartsky.network.baiservices.airrafts.AircraftApi
import com.norvino.smartsky.network.baiservices.airrafts.PerformanceProfileApi
import com.norvino.smartsky.network.baiservices.navdata.NavDataApi
import com.norvino.smartsky.ui.activity.splash.NetworkInteractor
import com.norvino.smartsky.ui.activity.splash.NetworkInteractorImpl

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

import retrofit2.converter.gson.GsonConverterFactory

@Module
object ApiModule {

    /**
     * Splash-screen network work is assembled from three sync use cases (data, airports and
     * procedure kits), which the interactor receives in that order.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideNetworkInteractor(
        syncDataUseCase: SyncDataUseCase,
        syncAirportsUseCase: SyncAirportsUseCase,
        syncProceduresKitsUseCase: SyncProceduresKitsUseCase
    ): NetworkInteractor =
        NetworkInteractorImpl(syncDataUseCase, syncAirportsUseCase, syncProceduresKitsUseCase)

    /**
     * Like the other JSON services below, this uses the 30-second default client, so ordinary
     * requests fail sooner than they would under the minute the download client allows.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideUserApi(
        @Named("defaultClient") defaultHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): UserApi =
        APIBuilder.createApiService(UserApi::class.java, defaultHttpClient, gsonConverterFactory)

    @Singleton
    @Provides
    @JvmStatic
    fun provideNavDataApi(
        @Named("defaultClient") defaultHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): NavDataApi =
        APIBuilder.createApiService(NavDataApi::class.java, defaultHttpClient, gsonConverterFactory)

    @Singleton
    @Provides
    @JvmStatic
    fun provideMapsApi(
        @Named("defaultClient") defaultHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): MapsApi =
        APIBuilder.createApiService(MapsApi::class.java, defaultHttpClient, gsonConverterFactory)


    @Singleton
    @Provides
    @JvmStatic
    fun provideRoutesDataApi(
        @Named("defaultClient") defaultHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): RoutesDataApi =
        APIBuilder.createApiService(RoutesDataApi::class.java, defaultHttpClient, gsonConverterFactory)


    @Singleton
    @Provides
    @JvmStatic
    fun provideCommonBAIService(
        @Named("defaultClient") defaultHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): CommonBaiAPI =
        APIBuilder.createApiService(CommonBaiAPI::class.java, defaultHttpClient, gsonConverterFactory)


    @Singleton
    @Provides
    @JvmStatic
    fun provideProceduresService(
        @Named("defaultClient") defaultHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): ProceduresApi =
        APIBuilder.createApiService(ProceduresApi::class.java, defaultHttpClient, gsonConverterFactory)


    /**
     * Cartography is the only service that pairs the one-minute download client with Gson. The
     * parameter keeps the name defaultHttpClient but is bound to the downloadClient qualifier, so
     * the qualifier alone decides its timeouts.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideCartographyApi(
        @Named("downloadClient") defaultHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): CartographyApi =
        APIBuilder.createApiService(CartographyApi::class.java, defaultHttpClient, gsonConverterFactory)

    /**
     * Download services pass null instead of the Gson factory, so no converter from this module is
     * applied to them; the user guide and airport downloads below follow the same pattern.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideDownloadBAIService(@Named("downloadClient") downloadHttpClient: OkHttpClient): DownloadsApi =
        APIBuilder.createApiService(DownloadsApi::class.java, downloadHttpClient, null)

    @Singleton
    @Provides
    @JvmStatic
    fun provideDownloadUserGuideService(@Named("downloadClient") downloadHttpClient: OkHttpClient): UserGuideApi =
        APIBuilder.createApiService(UserGuideApi::class.java, downloadHttpClient, null)


    /**
     * Airport data here goes through the default client with Gson, while AirportsDownloadApi
     * further down uses the download client.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideGetAirportsApi(
        @Named("defaultClient") defaultHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): AirportsApi =
        APIBuilder.createApiService(AirportsApi::class.java, defaultHttpClient, gsonConverterFactory)

    @Singleton
    @Provides
    @JvmStatic
    fun provideAircraftsApi(
        @Named("defaultClient") defaultHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): AircraftApi =
        APIBuilder.createApiService(AircraftApi::class.java, defaultHttpClient, gsonConverterFactory)

    @Singleton
    @Provides
    @JvmStatic
    fun providePerformanceProfileApi(
        @Named("defaultClient") defaultHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): PerformanceProfileApi =
        APIBuilder.createApiService(PerformanceProfileApi::class.java, defaultHttpClient, gsonConverterFactory)

    /**
     * NOTAM search is a JSON endpoint and shares the default client's 30-second connect, write and
     * read limits.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideNotamSearchApi(
        @Named("defaultClient") defaultHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): NotamSearchApi =
        APIBuilder.createApiService(NotamSearchApi::class.java, defaultHttpClient, gsonConverterFactory)

    /**
     * AirportsDownloadApi is built like DownloadsApi: download client, one-minute limits and no
     * converter factory.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideDownloadAirportsApi(@Named("downloadClient") downloadHttpClient: OkHttpClient): AirportsDownloadApi =
        APIBuilder.createApiService(AirportsDownloadApi::class.java, downloadHttpClient, null)

    /**
     * Weather data uses the default client and Gson; each phase is limited to 30 seconds, so a
     * read that stalls longer than that fails however large the transfer.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun provideMeteoApi(
        @Named("defaultClient") defaultHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): MeteoApi =
        APIBuilder.createApiService(MeteoApi::class.java, defaultHttpClient, gsonConverterFactory)


}
