/*
 * Provides singleton airport data sources and the sync use case that joins them. The remote source
 * wraps two APIs, and the local source is built with no arguments. Because each source is a
 * singleton, the sync use case works on the same instances that every other consumer receives. The
 * charts repository is created with no dependencies.
 */
package com.norvino.smartsky.dagger.application.modules

import com.norvino.smartsky.data.airport.local.AirportLocalDataSource
import com.norvino.smartsky.data.airport.local.AirportLocalDataSourceImpl
import com.norvino.smartsky.data.airport.remote.AirportRemoteDataSource
import com.norvino.smartsky.data.airport.remote.AirportRemoteDataSourceImpl
import com.norvino.smartsky.domain.airport.SyncAirportsUseCase
import com.norvino.smartsky.domain.airport.SyncAirportsUseCaseImpl
import com.norvino.smartsky.network.baiservices.airports.AirportsApi
import com.norvino.smartsky.network.baiservices.airports.AirportsDownloadApi
import com.norvino.smartsky.repository.ChartsRepository
import com.norvino.smartsky.repository.ChartsRepositoryImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object AirportsDataSourceModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideAirportLocalDataSource(): AirportLocalDataSource {
        return AirportLocalDataSourceImpl()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideAirportRemoteDataSource(
        airportsApi: AirportsApi,
        airportDownloadApi: AirportsDownloadApi
    ): AirportRemoteDataSource {
        // Takes both airport APIs, each resolved from elsewhere in the application graph.
        return AirportRemoteDataSourceImpl(airportsApi, airportDownloadApi)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideSyncAirportsUseCase(
        remoteDataSource: AirportRemoteDataSource,
        localDataSource: AirportLocalDataSource
    ): SyncAirportsUseCase {
        // Gets exactly the instances returned by the two providers above, not fresh copies.
        return SyncAirportsUseCaseImpl(remoteDataSource, localDataSource)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideChartsRepository(
    ): ChartsRepository {
        return ChartsRepositoryImpl()
    }
}
