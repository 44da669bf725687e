/*
 * Dagger subcomponent that injects a PerformanceDetailFragment, using PerfProfileDetailModule and
 * its parent's bindings.
 */
package com.norvino.smartsky.dagger.aircrafts

import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.PerformanceDetailFragment

import dagger.Subcomponent

@Subcomponent(modules = [PerfProfileDetailModule::class])
interface PerfProfileDetailComponent {
    fun inject(performanceDetailFragment: PerformanceDetailFragment)

    /**
     * Dagger creates the module itself, so the Builder only offers build.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): PerfProfileDetailComponent
    }
}
