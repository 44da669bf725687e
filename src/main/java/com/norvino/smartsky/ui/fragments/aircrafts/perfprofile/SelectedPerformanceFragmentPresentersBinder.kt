/*
 * Tells Moxy which presenter field the fragment has and how to fill it. Its single field entry,
 * named "presenter" with no tag, gets the instance by calling the fragment's providePresenter,
 * which returns the Dagger-injected presenter. bind then casts that presenter and writes it back
 * into the fragment's field.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

open class `SelectedPerformanceFragment$$PresentersBinder` :
    PresenterBinder<SelectedPerformanceFragment>() {
    override fun getPresenterFields(): List<PresenterField<SelectedPerformanceFragment>> {
        return listOf(presenterBinder())
    }

    inner class presenterBinder constructor() :
        PresenterField<SelectedPerformanceFragment>(
            "presenter",
            null,
            SelectedPerformancePresenter::class.java
        ) {
        override fun providePresenter(delegated: SelectedPerformanceFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(
            target: SelectedPerformanceFragment, presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as SelectedPerformancePresenter
        }
    }
}
