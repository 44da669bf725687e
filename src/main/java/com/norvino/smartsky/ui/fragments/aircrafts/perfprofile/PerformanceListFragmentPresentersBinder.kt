/*
 * Tells Moxy that PerformanceListFragment has exactly one presenter field, "presenter", of type
 * PerformanceListPresenter. Moxy gets the instance through the fragment's providePresenter, which
 * returns the Dagger-injected presenter. It then writes that instance back into the field through
 * bind.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `PerformanceListFragment$$PresentersBinder` : PresenterBinder<PerformanceListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PerformanceListFragment>> {
        val result = java.util.ArrayList<PresenterField<PerformanceListFragment>>(1)
        result.add(presenterBinder())
        return result
    }

    inner class presenterBinder : PresenterField<PerformanceListFragment>("presenter", null, PerformanceListPresenter::class.java) {
        override fun bind(target: PerformanceListFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below always returns a
            // PerformanceListPresenter.
            target.presenter = presenter as PerformanceListPresenter
        }

        override fun providePresenter(delegated: PerformanceListFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
