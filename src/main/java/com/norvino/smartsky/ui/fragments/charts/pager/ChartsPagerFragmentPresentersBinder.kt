/*
 * Tells Moxy that ChartsPagerFragment has one presenter field, named "presenter" and of type
 * ChartsPagerPresenter. Moxy gets the instance from the fragment's providePresenter, which returns
 * the injected one, and bind writes the instance it keeps back into the fragment.
 */
package com.norvino.smartsky.ui.fragments.charts.pager

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `ChartsPagerFragment$$PresentersBinder` : PresenterBinder<ChartsPagerFragment>() {

    override fun getPresenterFields(): List<PresenterField<ChartsPagerFragment>> {
        val presenterFields = ArrayList<PresenterField<ChartsPagerFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<ChartsPagerFragment>("presenter", null, ChartsPagerPresenter::class.java) {

        override fun bind(target: ChartsPagerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChartsPagerPresenter
        }

        override fun providePresenter(delegated: ChartsPagerFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
