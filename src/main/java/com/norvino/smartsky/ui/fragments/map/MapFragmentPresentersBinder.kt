/*
 * Tells the MVP library which presenter fields MapFragment has. There is one entry, for
 * mapPresenter with a null tag, of type MapPresenterImpl.
 */
package com.norvino.smartsky.ui.fragments.map

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `MapFragment$$PresentersBinder` : PresenterBinder<MapFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<MapFragment>> {
        val presenters = mutableListOf<PresenterField<MapFragment>>()

        presenters.add(mapPresenterBinder())

        return presenters
    }

    inner class mapPresenterBinder : PresenterField<MapFragment>(
        "mapPresenter",
        null,
        MapPresenterImpl::class.java
    ) {

        /**
         * Assigns the presenter the library created or restored; the cast fails if it is not a
         * MapPresenterImpl.
         */
        override fun bind(target: MapFragment, presenter: MvpPresenter<*>) {
            target.mapPresenter = presenter as MapPresenterImpl
        }

        /**
         * Creation is left to the fragment's own providePresenter.
         */
        override fun providePresenter(delegated: MapFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
