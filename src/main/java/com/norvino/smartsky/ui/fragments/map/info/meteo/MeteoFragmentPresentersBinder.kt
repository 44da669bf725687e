/*
 * Tells Moxy where MeteoFragment keeps its single presenter. getPresenterFields returns a
 * one-entry list. presenterBinder describes the "presenter" field of type MeteoPresenter. It
 * obtains the instance through the fragment's providePresenter and writes the instance Moxy hands
 * back into that same field.
 */
package com.norvino.smartsky.ui.fragments.map.info.meteo

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `MeteoFragment$$PresentersBinder` : PresenterBinder<MeteoFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<MeteoFragment>> {
        val presenters = ArrayList<PresenterField<MeteoFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<MeteoFragment>("presenter", null, MeteoPresenter::class.java) {
        override fun bind(target: MeteoFragment, presenter: MvpPresenter<*>) {
            // If the given presenter is not a MeteoPresenter, the cast throws ClassCastException.
            target.presenter = presenter as MeteoPresenter
        }

        override fun providePresenter(delegated: MeteoFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
