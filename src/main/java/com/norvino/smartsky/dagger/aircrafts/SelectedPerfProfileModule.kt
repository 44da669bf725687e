/*
 * Binds SelectedPerformancePresenter with the profile local source and a MainRouter instead of the
 * section's AircraftsRouter.
 */
package com.norvino.smartsky.dagger.aircrafts

import com.norvino.smartsky.data.aircraft.local.PerfProfileLocalDataSource
import com.norvino.smartsky.ui.activity.main.routing.MainRouter
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.SelectedPerformancePresenter

import dagger.Module
import dagger.Provides

@Module
class SelectedPerfProfileModule {
    @Provides
    fun provideSelectedPerformancePresenter(
        localDataSource: PerfProfileLocalDataSource,
        bottomNavigationRouter: MainRouter
    ) : SelectedPerformancePresenter {
        // MainRouter is bound by none of the aircraft modules and must come from an enclosing
        // component.
        return SelectedPerformancePresenter(localDataSource, bottomNavigationRouter)
    }
}
