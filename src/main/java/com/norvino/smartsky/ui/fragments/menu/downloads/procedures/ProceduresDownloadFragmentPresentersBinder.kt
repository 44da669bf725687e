/*
 * Gives Moxy the fragment's one presenter field. getPresenterFields returns a single-entry list,
 * providePresenter creates a new ProceduresDownloadPresenter, and bind stores the presenter Moxy
 * hands back in the fragment's lateinit presenter property.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.procedures

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy finds this binder by its class name
class `ProceduresDownloadFragment$$PresentersBinder` : PresenterBinder<ProceduresDownloadFragment>() {


    override fun getPresenterFields(): MutableList<PresenterField<ProceduresDownloadFragment>> {
        return object: java.util.ArrayList<PresenterField<ProceduresDownloadFragment>>(1){
            init {
                add(presenterBinder())
            }
        }
    }

    inner class presenterBinder: PresenterField<ProceduresDownloadFragment>("presenter", null, ProceduresDownloadPresenter::class.java) {

        override fun bind(target: ProceduresDownloadFragment?, presenter: MvpPresenter<*>?) {
            // Throws if Moxy passes a null target or a presenter of another type.
            target!!.presenter = presenter as ProceduresDownloadPresenter
        }

        override fun providePresenter(delegated: ProceduresDownloadFragment): MvpPresenter<*>? {
            return ProceduresDownloadPresenter()
        }

    }
}
