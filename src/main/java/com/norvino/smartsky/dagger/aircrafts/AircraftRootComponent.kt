/*
 * Dagger subcomponent for the aircraft section that merges the shared data and use-case bindings
 * with the router and presenter tied to one AircraftRootFragment. It injects that fragment and
 * exposes builders for the six child subcomponents, which inherit all of these bindings.
 */
package com.norvino.smartsky.dagger.aircrafts

import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment

import dagger.Subcomponent

@Subcomponent(modules = [AircraftsDomainModule::class, AircraftRootModule::class])
interface AircraftRootComponent {
    val selectedAircraftBuilder: SelectedAircraftComponent.Builder
    val aircraftListBuilder: AircraftListComponent.Builder
    val aircraftDetailBuilder: AircraftDetailComponent.Builder
    val perfProfileListBuilder: PerfProfileListComponent.Builder
    val selectedPerformanceBuilder: SelectedPerfProfileComponent.Builder
    fun getPerfProfileDetailBuilder() : PerfProfileDetailComponent.Builder

    fun inject(aircraftRootFragment: AircraftRootFragment)

    @Subcomponent.Builder
    interface Builder {
        // This must be called before build, because AircraftRootModule has no no-argument
        // constructor for Dagger to use, and the generated build throws IllegalStateException when
        // it is missing.
        fun presenterModule(module: AircraftRootModule): Builder
        fun build(): AircraftRootComponent
    }
}
