/*
 * Binds NavlogFragment's presenter for Moxy. It declares a single presenter field, which is
 * assigned to the fragment's presenter property and supplied by the fragment's providePresenter.
 */
package com.norvino.smartsky.ui.fragments.route.navlog

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `NavlogFragment$$PresentersBinder`: PresenterBinder<NavlogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in NavlogFragment>> = mutableListOf<PresenterField<in NavlogFragment>>().apply {
        add(presenterBinder())
    }

    inner class presenterBinder: PresenterField<NavlogFragment>("presenter", null, NavlogPresenter::class.java) {

        override fun bind(target: NavlogFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy hands back an instance of the NavlogPresenter class declared
            // for this field.
            target.presenter = presenter as NavlogPresenter
        }

        /**
         * Delegates to the fragment, which returns its injected instance.
         */
        override fun providePresenter(delegated: NavlogFragment): MvpPresenter<*> = delegated.providePresenter()
    }

}
