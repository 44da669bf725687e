/*
 * Dagger subcomponent, one per MapSearchScope, that members-injects a MapSearchPresenter with the
 * bindings of MapSearchModule.
 */
package com.norvino.smartsky.dagger.map.search

import com.norvino.smartsky.ui.fragments.map.search.MapSearchPresenter

import dagger.Subcomponent

@MapSearchScope
@Subcomponent(modules = [MapSearchModule::class])
interface MapSearchComponent {
    fun inject(mapSearchPresenter: MapSearchPresenter)
}
