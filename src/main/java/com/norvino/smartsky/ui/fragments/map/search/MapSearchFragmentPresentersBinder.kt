/*
 * Tells the MVP library how to fill MapSearchFragment's presenter. It declares one field,
 * "presenter", whose provider creates a new MapSearchPresenter; bind casts the supplied presenter
 * and assigns it to the fragment.
 */
package com.norvino.smartsky.ui.fragments.map.search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `MapSearchFragment$$PresentersBinder` : PresenterBinder<MapSearchFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<MapSearchFragment>> {
        val presenterFields: MutableList<PresenterField<MapSearchFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder() : PresenterField<MapSearchFragment>("presenter",null,MapSearchPresenter::class.java){
        override fun bind(target: MapSearchFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is supplied.
            target.presenter = presenter as MapSearchPresenter
        }

        override fun providePresenter(delegated: MapSearchFragment): MvpPresenter<*> {
            return MapSearchPresenter()
        }

    }
}
