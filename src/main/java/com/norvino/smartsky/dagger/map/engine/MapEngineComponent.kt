/*
 * Scoped subcomponent that injects MapFragment using the map and layer bindings.
 */
package com.norvino.smartsky.dagger.map.engine

import com.norvino.smartsky.ui.fragments.map.MapFragment

import dagger.Subcomponent

@Subcomponent(modules = [MapEngineModule::class, LayersModule::class])
@MapEngineScope
interface MapEngineComponent {
    fun inject(mapFragment: MapFragment)
}
