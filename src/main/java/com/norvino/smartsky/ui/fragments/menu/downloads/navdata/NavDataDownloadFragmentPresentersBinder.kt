/*
 * Gives the MVP library NavDataDownloadFragment's single presenter field, named "presenter". The
 * library gets the presenter from the fragment's providePresenter and writes it back into that
 * field.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.navdata

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `NavDataDownloadFragment$$PresentersBinder` : PresenterBinder<NavDataDownloadFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in NavDataDownloadFragment>> {
        return mutableListOf(
                presenterBinder()
        )
    }

    inner class presenterBinder : PresenterField<NavDataDownloadFragment>(
            "presenter", null, NavDataDownloadPresenter::class.java) {
        override fun bind(target: NavDataDownloadFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library passes a presenter of any other
            // type.
            target.presenter = presenter as NavDataDownloadPresenter
        }

        override fun providePresenter(delegated: NavDataDownloadFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
