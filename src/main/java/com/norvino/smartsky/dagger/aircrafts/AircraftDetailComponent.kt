/*
 * Dagger subcomponent that injects an AircraftDetailFragment, using AircraftDetailModule plus
 * every binding visible in its parent.
 */
package com.norvino.smartsky.dagger.aircrafts

import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftDetailFragment

import dagger.Subcomponent

@Subcomponent(modules = [AircraftDetailModule::class])
interface AircraftDetailComponent {
    fun inject(aircraftDetailFragment: AircraftDetailFragment)

    /**
     * There is no module setter because Dagger can create AircraftDetailModule through its
     * no-argument constructor.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): AircraftDetailComponent
    }
}
