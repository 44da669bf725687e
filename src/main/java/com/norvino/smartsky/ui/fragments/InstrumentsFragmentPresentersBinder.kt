/*
 * Connects InstrumentsFragment to its presenter for the Moxy MVP library through one
 * PresenterField named "presenter" with no tag. When asked, it creates a new InstrumentsPresenter.
 * It binds whatever presenter the library hands back into the fragment's presenter field.
 */
package com.norvino.smartsky.ui.fragments

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `InstrumentsFragment$$PresentersBinder` : PresenterBinder<InstrumentsFragment>() {
    inner class presenterBinder : PresenterField<InstrumentsFragment>("presenter", null, InstrumentsPresenter::class.java) {
        override fun bind(target: InstrumentsFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the library hands back the InstrumentsPresenter made by
            // providePresenter.
            target.presenter = presenter as InstrumentsPresenter
        }

        override fun providePresenter(delegated: InstrumentsFragment): MvpPresenter<*> {
            return InstrumentsPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<InstrumentsFragment>> {
        // A fresh one-element list is built on each call.
        val presenterFields: MutableList<PresenterField<InstrumentsFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
