/*
 * Binds the presenter for AircraftRootFragment in the Moxy library. It reports one presenter
 * field, "presenter", of type AircraftRootPresenter with a null tag. Moxy gets the instance from
 * the fragment's providePresenter and assigns it back through bind.
 */
package com.norvino.smartsky.ui.fragments.aircrafts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AircraftRootFragment$$PresentersBinder` : PresenterBinder<AircraftRootFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AircraftRootFragment>> {
        val targetFields = ArrayList<PresenterField<AircraftRootFragment>>(1)
        targetFields.add(presenterBinder())
        return targetFields
    }

    inner class presenterBinder : PresenterField<AircraftRootFragment>("presenter", null, AircraftRootPresenter::class.java) {

        override fun bind(target: AircraftRootFragment, presenter: MvpPresenter<*>) {
            // The cast succeeds only for the AircraftRootPresenter instance that providePresenter
            // handed out.
            target.presenter = presenter as AircraftRootPresenter
        }

        override fun providePresenter(delegated: AircraftRootFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
