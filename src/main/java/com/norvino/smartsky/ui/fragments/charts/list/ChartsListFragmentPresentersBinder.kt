/*
 * Connects ChartsListFragment's presenter field to the MVP library with a single PresenterField
 * named "presenter" of type ChartsListPresenter. The library gets the instance from the fragment's
 * providePresenter, which returns the Dagger-injected one. bind stores it back into the field.
 */
package com.norvino.smartsky.ui.fragments.charts.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ChartsListFragment$$PresentersBinder` : PresenterBinder<ChartsListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ChartsListFragment>> =
        mutableListOf(presenterBinder())

    inner class presenterBinder: PresenterField<ChartsListFragment>(
        "presenter",
        null,
        ChartsListPresenter::class.java
    ) {
        override fun bind(delegated: ChartsListFragment, presenter: MvpPresenter<*>?) {
            delegated.presenter = presenter as ChartsListPresenter
        }

        override fun providePresenter(delegated: ChartsListFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
