/*
 * Dagger subcomponent, built from AircraftRootComponent, that injects a PerformanceListFragment
 * using PerfProfileListModule.
 */
package com.norvino.smartsky.dagger.aircrafts

import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.PerformanceListFragment

import dagger.Subcomponent

@Subcomponent(modules = [PerfProfileListModule::class])
interface PerfProfileListComponent {
    fun inject(performanceListFragment: PerformanceListFragment)

    /**
     * There is no module setter because PerfProfileListModule is created by Dagger.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): PerfProfileListComponent
    }
}
