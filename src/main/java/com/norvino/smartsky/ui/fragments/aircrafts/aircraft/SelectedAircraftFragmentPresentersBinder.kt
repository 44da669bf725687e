/*
 * Tells Moxy how to fill SelectedAircraftFragment's single presenter field. providePresenter
 * fetches the instance from the fragment's own @ProvidePresenter method. bind writes the presenter
 * Moxy hands back into the fragment's field.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SelectedAircraftFragment$$PresentersBinder` : PresenterBinder<SelectedAircraftFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SelectedAircraftFragment>> {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<SelectedAircraftFragment>(
            "presenter", null, SelectedAircraftPresenter::class.java) {

        override fun bind(delegated: SelectedAircraftFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if a different presenter type is bound.
            delegated.presenter = presenter as SelectedAircraftPresenter
        }

        override fun providePresenter(delegated: SelectedAircraftFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
