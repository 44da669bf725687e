/*
 * Dagger subcomponent that injects MeteoFragment using MeteoModule, holding one instance of each
 * MeteoScope binding.
 */
package com.norvino.smartsky.dagger.map.meteo

import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoFragment

import dagger.Subcomponent

@MeteoScope
@Subcomponent(modules = [(MeteoModule::class)])
interface MeteoComponent {
    fun inject(meteoFragment: MeteoFragment)
}
