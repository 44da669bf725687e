/*
 * Binds SelectedAircraftPresenter with the aircraft local source and a MainRouter rather than the
 * section's AircraftsRouter.
 */
package com.norvino.smartsky.dagger.aircrafts

import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource
import com.norvino.smartsky.ui.activity.main.routing.MainRouter
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.SelectedAircraftPresenter

import dagger.Module
import dagger.Provides

@Module
class SelectedAircraftModule {

    @Provides
    fun provideSelectedAircraftPresenter(
        localDataSource: AircraftLocalDataSource,
        bottomNavigationRouter: MainRouter
    ) : SelectedAircraftPresenter {
        // None of the aircraft modules binds MainRouter, so an enclosing component must provide
        // it.
        return SelectedAircraftPresenter(localDataSource, bottomNavigationRouter)
    }
}
