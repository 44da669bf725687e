/*
 * Supplies the PerformanceDetailPresenter for PerfProfileDetailComponent, and creates a new
 * instance on each request because nothing is scoped.
 */
package com.norvino.smartsky.dagger.aircrafts

import android.content.Context

import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource
import com.norvino.smartsky.data.aircraft.local.PerfProfileLocalDataSource
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.PerformanceDetailPresenter

import dagger.Module
import dagger.Provides

@Module
class PerfProfileDetailModule {
    @Provides
    fun providePerformanceDetailPresenter(context: Context,
                                          localDataSource: PerfProfileLocalDataSource,
                                          localAircraftDataSource: AircraftLocalDataSource,
                                          router: AircraftsRouter) : PerformanceDetailPresenter{

        // The profile and aircraft local sources and the router all come from
        // AircraftRootComponent's modules, while Context has to be bound by a component further
        // up.
        return PerformanceDetailPresenter(context, localDataSource, localAircraftDataSource, router)
    }
}
