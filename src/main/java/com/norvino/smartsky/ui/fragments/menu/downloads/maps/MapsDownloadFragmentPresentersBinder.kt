/*
 * Gives Moxy the fragment's one presenter field. Moxy either gets the presenter from the
 * fragment's providePresenter, which returns the injected instance, or writes a stored instance
 * back into the field through bind.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.maps

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy finds this binder by its class name.
class `MapsDownloadFragment$$PresentersBinder` : PresenterBinder<MapsDownloadFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<MapsDownloadFragment>> =
        mutableListOf<PresenterField<MapsDownloadFragment>>().apply {
            add(presenterBinder())
        }

    inner class presenterBinder :
            PresenterField<MapsDownloadFragment>("presenter", null, MapsDownloadPresenter::class.java) {

        override fun bind(target: MapsDownloadFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MapsDownloadPresenter
        }

        /**
         * Delegates to the fragment, so the presenter Moxy receives is the injected one.
         */
        override fun providePresenter(delegated: MapsDownloadFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
