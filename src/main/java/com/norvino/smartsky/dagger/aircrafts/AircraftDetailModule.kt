/*
 * Supplies the AircraftDetailPresenter for AircraftDetailComponent, and builds a new one on every
 * request because the provider has no scope annotation.
 */
package com.norvino.smartsky.dagger.aircrafts

import android.content.Context

import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource
import com.norvino.smartsky.domain.aircraft.SaveAircraftUseCase
import com.norvino.smartsky.domain.aircraft.SearchTypeUseCase
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftDetailPresenter

import dagger.Module
import dagger.Provides

@Module
class AircraftDetailModule {

    @Provides
    fun provideAircraftDetailPresenter(context: Context,
        localDataSource: AircraftLocalDataSource,
        searchTypeUseCase: SearchTypeUseCase,
        saveAircraftUseCase: SaveAircraftUseCase,
        router: AircraftsRouter
    ) : AircraftDetailPresenter {
        // None of the aircraft modules binds Context, so Dagger resolves it from an enclosing
        // component, while the router and use cases come from the parent AircraftRootComponent's
        // modules.
        return AircraftDetailPresenter(context, localDataSource, searchTypeUseCase, saveAircraftUseCase, router)
    }
}
