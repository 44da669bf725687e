/*
 * Supplies the airport-scoped objects that AirportsComponent injects into the airport presenters.
 * The presenter passed to the constructor is handed out again as the filter-change listener, so
 * anything in this component that asks for AirportsFilterChangeListener receives that same
 * presenter. Every provider here is scoped, so one component instance reuses one install manager
 * and one of each use case until the component is dropped.
 */
package com.norvino.smartsky.dagger.airports

import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.airport.local.AirportLocalDataSource
import com.norvino.smartsky.data.airport.remote.AirportRemoteDataSource
import com.norvino.smartsky.domain.airport.DeleteAirportUseCase
import com.norvino.smartsky.domain.airport.DeleteAirportUseCaseImpl
import com.norvino.smartsky.domain.airport.GetAirportsUseCase
import com.norvino.smartsky.domain.airport.GetAirportsUseCaseImpl
import com.norvino.smartsky.installManagers.AirportsInstallManager
import com.norvino.smartsky.installManagers.managers.DownloadManager
import com.norvino.smartsky.installManagers.managers.UnpackManager
import com.norvino.smartsky.network.baiservices.CommonBaiAPI
import com.norvino.smartsky.ui.fragments.airports.AirportsPresenter

import dagger.Module
import dagger.Provides

@Module
class AirportsModule(private val airportsRouter: AirportsPresenter) {
    @Provides
    @AirportScope
    fun provideAirportsModule() : AirportsFilterChangeListener {
        // This only compiles because AirportsPresenter implements AirportsFilterChangeListener; it
        // returns the constructor instance, not a new object.
        return airportsRouter
    }

    @Provides
    @AirportScope
    fun provideAirportsInstallManager(
            downloadManager: DownloadManager,
            unpackManager: UnpackManager,
            fileUtils: FileUtils,
            remoteDataSource: AirportRemoteDataSource,
            localDataSource: AirportLocalDataSource
    ): AirportsInstallManager
    {
        // Only the install manager itself is scoped here; its five arguments come from whatever
        // graph this subcomponent is attached to.
        return AirportsInstallManager(downloadManager, unpackManager, fileUtils, remoteDataSource, localDataSource)
    }

    @Provides
    @AirportScope
    fun provideGetAirportsUseCase(
            localDataSource: AirportLocalDataSource
    ): GetAirportsUseCase {
        // Built on the local data source alone, with no remote access.
        return GetAirportsUseCaseImpl(localDataSource)
    }

    @Provides
    @AirportScope
    fun  provideDeleteAirportUseCase(
            fileManager: FileManager,
            localDataSource: AirportLocalDataSource,
            baiAPI: CommonBaiAPI
    ) : DeleteAirportUseCase {
        // Combines file access, the local data source and the remote API in one use case.
        return DeleteAirportUseCaseImpl(fileManager, localDataSource, baiAPI)
    }
}
