/*
 * Connects ProceduresTypeFragment's `presenter` field to the MVP library. It declares one
 * presenter field with no tag, and it gets the instance from the fragment's own providePresenter,
 * so the injected presenter is used. It also writes the presenter back into the fragment through
 * bind.
 */
package com.norvino.smartsky.ui.fragments.route.procedure

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ProceduresTypeFragment$$PresentersBinder` : PresenterBinder<ProceduresTypeFragment>() {
    override fun getPresenterFields(): List<PresenterField<ProceduresTypeFragment>> {
        val presenters: MutableList<PresenterField<ProceduresTypeFragment>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ProceduresTypeFragment>("presenter", null, ProceduresTypePresenter::class.java) {
        override fun bind(target: ProceduresTypeFragment, presenter: MvpPresenter<*>) {
            // The cast fails if a presenter of any other type is passed in.
            target.presenter = presenter as ProceduresTypePresenter
        }

        override fun providePresenter(delegated: ProceduresTypeFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
