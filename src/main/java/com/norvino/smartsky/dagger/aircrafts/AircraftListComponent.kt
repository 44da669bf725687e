/*
 * Dagger subcomponent, reached through AircraftRootComponent, that injects an AircraftListFragment
 * using AircraftListModule.
 */
package com.norvino.smartsky.dagger.aircrafts

import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftListFragment

import dagger.Subcomponent

@Subcomponent(modules = [AircraftListModule::class])
interface AircraftListComponent {
    fun inject(aircraftListFragment: AircraftListFragment)

    /**
     * No module setter is needed because Dagger creates AircraftListModule itself.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): AircraftListComponent
    }
}
