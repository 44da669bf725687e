/*
 * Lets Moxy bind the fragment's single presenter field: it lists one PresenterField, gets the
 * instance through the fragment's providePresenter and writes it back into the presenter property.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AircraftListFragment$$PresentersBinder` : PresenterBinder<AircraftListFragment>() {
    inner class presenterBinder : PresenterField<AircraftListFragment>("presenter", null,
        AircraftListPresenter::class.java) {
        override fun bind(target: AircraftListFragment, presenter: MvpPresenter<*>) {
            // The cast expects Moxy to pass back the instance that this field provided.
            target.presenter = presenter as AircraftListPresenter
        }

        override fun providePresenter(delegated: AircraftListFragment): MvpPresenter<*>
                = delegated.providePresenter()
    }


    override fun getPresenterFields(): MutableList<PresenterField<AircraftListFragment>> {
        val arrayList: ArrayList<PresenterField<AircraftListFragment>> = arrayListOf()
        arrayList.add(presenterBinder())
        return arrayList
    }
}
