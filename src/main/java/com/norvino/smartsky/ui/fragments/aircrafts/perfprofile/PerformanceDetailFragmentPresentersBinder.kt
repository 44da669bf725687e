/*
 * Tells Moxy how to fill PerformanceDetailFragment's single presenter field: getPresenterFields
 * returns one entry, whose providePresenter asks the fragment for its Dagger-injected presenter
 * and whose bind writes the resulting presenter back into the field.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `PerformanceDetailFragment$$PresentersBinder` : PresenterBinder<PerformanceDetailFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PerformanceDetailFragment>> {
        val presenterBinders = ArrayList<PresenterField<PerformanceDetailFragment>>(1)
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }

    inner class presenterBinder
        : PresenterField<PerformanceDetailFragment>("presenter", null, PerformanceDetailPresenter::class.java) {

        override fun bind(target: PerformanceDetailFragment, presenter: MvpPresenter<*>?) {
            // The cast throws unless the presenter passed in is a non-null
            // PerformanceDetailPresenter.
            target.presenter = presenter as PerformanceDetailPresenter
        }

        override fun providePresenter(delegated: PerformanceDetailFragment): MvpPresenter<*>? {
            return delegated.providePresenter()
        }
    }
}
