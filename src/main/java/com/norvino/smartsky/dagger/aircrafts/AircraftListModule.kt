/*
 * Binds the AircraftListPresenter for AircraftListComponent, and its data source, router and sync
 * use case all resolve from the parent AircraftRootComponent's modules.
 */
package com.norvino.smartsky.dagger.aircrafts

import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource
import com.norvino.smartsky.domain.aircraft.SyncAircraftsUseCase
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftListPresenter

import dagger.Module
import dagger.Provides

@Module
class AircraftListModule {
    @Provides
    fun provideAircraftListPresenter(
        localDataSource: AircraftLocalDataSource,
        router : AircraftsRouter,
        syncAircraftsUseCase: SyncAircraftsUseCase
    ) : AircraftListPresenter {
        // The provider is unscoped, so each injection gets its own presenter.
        return AircraftListPresenter(localDataSource, router, syncAircraftsUseCase)
    }


}
