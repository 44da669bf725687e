/*
 * Tells the MVP library that MapLayerSettingsFragment has one presenter field, named "presenter",
 * and how to fill it. The library asks providePresenter for a new MapLayerSettingsPresenter, then
 * hands that instance to bind, which stores it on the fragment.
 */
package com.norvino.smartsky.ui.fragments.map.settings.layers

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

@Suppress("USELESS_CAST")
class `MapLayerSettingsFragment$$PresentersBinder` : PresenterBinder<MapLayerSettingsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<MapLayerSettingsFragment>> {
        // Sized for the one field declared below.
        var presenters = ArrayList<PresenterField<MapLayerSettingsFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<MapLayerSettingsFragment>(
            "presenter",
            null,
            MapLayerSettingsPresenter::class.java
    ) {
        override fun bind(target: MapLayerSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the library passes back the instance made by providePresenter, so
            // it is always a MapLayerSettingsPresenter.
            target.presenter = presenter as MapLayerSettingsPresenter
        }

        override fun providePresenter(delegated: MapLayerSettingsFragment): MvpPresenter<*> {
            return MapLayerSettingsPresenter()
        }
    }
}
