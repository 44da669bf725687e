/*
 * Binds the PerformanceListPresenter for PerfProfileListComponent, using only the profile local
 * source and the section router.
 */
package com.norvino.smartsky.dagger.aircrafts

import com.norvino.smartsky.data.aircraft.local.PerfProfileLocalDataSource
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.PerformanceListPresenter

import dagger.Module
import dagger.Provides

@Module
class PerfProfileListModule {
    @Provides
    fun providePerformanceListPresenter(localDataSource: PerfProfileLocalDataSource,
                                        router : AircraftsRouter
    ) : PerformanceListPresenter {

        // Both arguments resolve from the parent AircraftRootComponent, and a new presenter is
        // made per injection.
        return PerformanceListPresenter(
            localDataSource, router
        )
    }
}
