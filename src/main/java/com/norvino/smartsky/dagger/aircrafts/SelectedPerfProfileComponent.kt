/*
 * Dagger subcomponent that injects a SelectedPerformanceFragment, using SelectedPerfProfileModule
 * and its parent's bindings.
 */
package com.norvino.smartsky.dagger.aircrafts

import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.SelectedPerformanceFragment

import dagger.Subcomponent

@Subcomponent(modules = [SelectedPerfProfileModule::class])
interface SelectedPerfProfileComponent {
    fun inject(selectedPerformanceFragment: SelectedPerformanceFragment)

    /**
     * No module setter is declared because Dagger can create SelectedPerfProfileModule on its own.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): SelectedPerfProfileComponent
    }
}
