/*
 * Builds the aircraft data layer and use cases on top of a DatabaseManager and two network APIs,
 * none of which is bound here, so they must come from an enclosing component. The type and
 * performance-profile local sources are built first and are fed into the aircraft local source.
 * The remote sources wrap the APIs, and the three use cases combine these sources. No provider is
 * scoped, so each request creates new instances of every Impl it needs.
 */
package com.norvino.smartsky.dagger.aircrafts

import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource
import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSourceImpl
import com.norvino.smartsky.data.aircraft.local.AircraftTypeDataSource
import com.norvino.smartsky.data.aircraft.local.AircraftTypeDataSourceImpl
import com.norvino.smartsky.data.aircraft.local.PerfProfileLocalDataSource
import com.norvino.smartsky.data.aircraft.local.PerfProfileLocalDataSourceImpl
import com.norvino.smartsky.data.aircraft.remote.AircraftRemoteDataSource
import com.norvino.smartsky.data.aircraft.remote.AircraftRemoteDataSourceImpl
import com.norvino.smartsky.data.aircraft.remote.PerfProfileRemoteDataSource
import com.norvino.smartsky.data.aircraft.remote.PerfProfileRemoteDataSourceImpl
import com.norvino.smartsky.database.sqlite.app.DatabaseManager
import com.norvino.smartsky.domain.aircraft.SaveAircraftUseCase
import com.norvino.smartsky.domain.aircraft.SaveAircraftUseCaseImpl
import com.norvino.smartsky.domain.aircraft.SearchTypeUseCase
import com.norvino.smartsky.domain.aircraft.SearchTypeUseCaseImpl
import com.norvino.smartsky.domain.aircraft.SyncAircraftsUseCase
import com.norvino.smartsky.domain.aircraft.SyncAircraftsUseCaseImpl
import com.norvino.smartsky.network.baiservices.airrafts.AircraftApi
import com.norvino.smartsky.network.baiservices.airrafts.PerformanceProfileApi

import dagger.Module
import dagger.Provides

@Module
class AircraftsDomainModule {

    @Provides
    fun provideAircraftTypeDataSource(databaseManager: DatabaseManager): AircraftTypeDataSource {
        return AircraftTypeDataSourceImpl(databaseManager)
    }

    @Provides
    fun providePerfProfileLocalDataSource(databaseManager: DatabaseManager) : PerfProfileLocalDataSource {
        return PerfProfileLocalDataSourceImpl(databaseManager)
    }

    @Provides
    fun provideAircraftLocalDataSource(
        databaseManager: DatabaseManager,
        typeDataSource: AircraftTypeDataSource,
        profileLocalDataSource: PerfProfileLocalDataSource
    ): AircraftLocalDataSource {
        // The constructor takes the database, then the profile source, then the type source, which
        // is a different order from this method's parameters.
        return AircraftLocalDataSourceImpl(databaseManager, profileLocalDataSource, typeDataSource)
    }

    @Provides
    fun provideAircraftRemoteDataSource(api: AircraftApi): AircraftRemoteDataSource {
        return AircraftRemoteDataSourceImpl(api)
    }

    @Provides
    fun providePerfProfileRemoteDataSource(api: PerformanceProfileApi): PerfProfileRemoteDataSource {
        return PerfProfileRemoteDataSourceImpl(api)
    }

    @Provides
    fun provideSyncAircraftsUseCase(
        localDataSource: AircraftLocalDataSource,
        remoteDataSource: AircraftRemoteDataSource,
    ): SyncAircraftsUseCase {
        // Sync receives both sources, and each call builds fresh local and remote sources because
        // nothing is scoped.
        return SyncAircraftsUseCaseImpl(localDataSource, remoteDataSource)
    }

    @Provides
    fun provideSaveAircraftUseCase(
        localDataSource: AircraftLocalDataSource,
        remoteDataSource: AircraftRemoteDataSource
    ): SaveAircraftUseCase {
        // Saving receives the same pair of sources as sync.
        return SaveAircraftUseCaseImpl(localDataSource, remoteDataSource)
    }

    @Provides
    fun provideSearchTypeUseCase(
        remoteDataSource: AircraftRemoteDataSource
    ): SearchTypeUseCase {
        // Type search is given only the remote source and no local one.
        return SearchTypeUseCaseImpl(remoteDataSource)
    }
}
