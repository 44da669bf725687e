/*
 * Connects the fragment's presenter field to the MVP library. It declares one presenter field,
 * obtains the presenter from provideDetailsPresenter and stores it back into
 * FeatureDetailsFragment.presenter.
 */
package com.norvino.smartsky.ui.fragments.map.info.details

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FeatureDetailsFragment$$PresentersBinder` : PresenterBinder<FeatureDetailsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<FeatureDetailsFragment>> =
        mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<FeatureDetailsFragment>(
        "presenter", null, FeatureDetailsPresenter::class.java
    ) {
        override fun bind(target : FeatureDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library hands over a presenter that is not
            // a FeatureDetailsPresenter.
            target.presenter = presenter as FeatureDetailsPresenter
        }

        override fun providePresenter(delegated: FeatureDetailsFragment): MvpPresenter<*> =
            delegated.provideDetailsPresenter()
    }
}
