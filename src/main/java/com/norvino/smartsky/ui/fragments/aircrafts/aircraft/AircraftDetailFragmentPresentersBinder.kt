/*
 * Lets Moxy read and write the fragment's presenter. It reports one field named "presenter" of
 * type AircraftDetailPresenter; providePresenter takes the fragment's injected instance, and bind
 * writes Moxy's kept presenter back.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy finds this binder by its class name
class `AircraftDetailFragment$$PresentersBinder` :
    PresenterBinder<AircraftDetailFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AircraftDetailFragment>> =
        arrayListOf(presenterBinder())

    inner class presenterBinder :
        PresenterField<AircraftDetailFragment>("presenter", null, AircraftDetailPresenter::class.java) {
        override fun bind(delegated: AircraftDetailFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes any other presenter type.
            delegated.presenter = presenter as AircraftDetailPresenter
        }

        override fun providePresenter(delegated: AircraftDetailFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
