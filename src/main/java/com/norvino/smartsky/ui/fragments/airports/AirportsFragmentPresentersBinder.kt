/*
 * Tells the MVP library that AirportsFragment has one presenter field, "presenter", of type
 * AirportsPresenter with no tag. The library creates that presenter through the fragment's
 * providePresenter and writes it back into the field in bind.
 */
package com.norvino.smartsky.ui.fragments.airports

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AirportsFragment$$PresentersBinder` : PresenterBinder<AirportsFragment>() {

    override fun getPresenterFields(): List<PresenterField<AirportsFragment>> =
        ArrayList<PresenterField<AirportsFragment>>(1).apply {
            this.add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<AirportsFragment>(
        "presenter",
        null,
        AirportsPresenter::class.java
    ) {
        override fun bind(target: AirportsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AirportsPresenter
        }

        override fun providePresenter(delegated: AirportsFragment) = delegated.providePresenter()
    }
}
