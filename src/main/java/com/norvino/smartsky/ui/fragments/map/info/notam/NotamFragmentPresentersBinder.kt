/*
 * Connects NotamFragment to its NotamPresenter for the Moxy MVP library. It exposes a single
 * presenter field named "presenter" with no tag, creates the presenter through the fragment's
 * providePresenter method, and writes the bound instance back into the fragment's presenter
 * property.
 */
package com.norvino.smartsky.ui.fragments.map.info.notam

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `NotamFragment$$PresentersBinder` : PresenterBinder<NotamFragment>() {

    inner class presenterBinder : PresenterField<NotamFragment>("presenter", null, NotamPresenter::class.java) {

        override fun bind(target: NotamFragment, presenter: com.arellomobile.mvp.MvpPresenter<*>) {
            target.presenter = presenter as NotamPresenter
        }

        override fun providePresenter(delegated: NotamFragment): com.arellomobile.mvp.MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

    override fun getPresenterFields(): List<PresenterField<NotamFragment>> {
        val fields: MutableList<PresenterField<NotamFragment>> = ArrayList(1)
        fields.add(presenterBinder())
        return fields
    }
}
