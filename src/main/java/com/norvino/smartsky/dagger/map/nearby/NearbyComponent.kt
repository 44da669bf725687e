/*
 * Dagger subcomponent injecting NearbyObjectsFragment from NearbyModule, keeping each NearbyScope
 * binding as a single instance.
 */
package com.norvino.smartsky.dagger.map.nearby

import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsFragment

import dagger.Subcomponent

@NearbyScope
@Subcomponent(modules = [NearbyModule::class])
interface NearbyComponent {
    fun inject(nearbyObjectsFragment: NearbyObjectsFragment)
}
