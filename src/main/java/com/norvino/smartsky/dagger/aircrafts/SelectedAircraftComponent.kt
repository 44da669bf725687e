/*
 * Dagger subcomponent that injects a SelectedAircraftFragment, using SelectedAircraftModule and
 * its parent's bindings.
 */
package com.norvino.smartsky.dagger.aircrafts

import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.SelectedAircraftFragment

import dagger.Subcomponent

@Subcomponent(modules = [SelectedAircraftModule::class])
interface SelectedAircraftComponent {
    fun inject(selectedAircraftFragment: SelectedAircraftFragment)

    /**
     * Dagger builds SelectedAircraftModule itself, so only build is declared.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): SelectedAircraftComponent
    }
}
