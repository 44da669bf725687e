/*
 * Moxy binder that tells the library the fragment has one presenter field, tagged "presenter", of
 * type AirportsFilterPresenter, and how to create the presenter and assign it.
 */
package com.norvino.smartsky.ui.fragments.airports.filter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AirportsFilterFragment$$PresentersBinder` : PresenterBinder<AirportsFilterFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AirportsFilterFragment>>  = mutableListOf(presenterBinder())

    inner class presenterBinder: PresenterField<AirportsFilterFragment>(
            "presenter",
            null,
            AirportsFilterPresenter::class.java) {

        override fun bind(target: AirportsFilterFragment?, presenter: MvpPresenter<*>?) {
            // The library hands back the instance made by providePresenter, so the cast holds; a
            // null target fails here.
            target!!.presenter = presenter as AirportsFilterPresenter
        }

        override fun providePresenter(delegated: AirportsFilterFragment) = AirportsFilterPresenter()
    }
}
