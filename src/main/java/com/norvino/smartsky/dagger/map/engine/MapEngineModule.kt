/*
 * Supplies MapFragment's root view and its MapboxMap to the layer providers, reading both from the
 * fragment when first requested.
 */
package com.norvino.smartsky.dagger.map.engine

import android.view.ViewGroup

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.ui.fragments.map.MapFragment

import dagger.Module
import dagger.Provides

@Module
class MapEngineModule(private val mapFragment: MapFragment) {

    /**
     * The cast throws if the fragment's root is not a ViewGroup.
     */
    @Provides
    @MapEngineScope
    @MapViewContainer
    fun provideMapView() = mapFragment.root as ViewGroup

    @Provides
    @MapEngineScope
    fun provideMapboxMap(): MapboxMap = mapFragment.mapbox

}
