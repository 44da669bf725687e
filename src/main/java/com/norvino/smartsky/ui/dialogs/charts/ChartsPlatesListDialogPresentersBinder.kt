/*
 * Tells Moxy how to create a ChartsPlatesListPresenterImpl and assign it to the dialog's presenter
 * field. getPresenterFields returns this single binding, whose bind method sets the field and
 * whose providePresenter method builds the instance.
 */
package com.norvino.smartsky.ui.dialogs.charts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Class name follows the Moxy binder naming convention
class `ChartsPlatesListDialog$$PresentersBinder` : PresenterBinder<ChartsPlatesListDialog>() {

    override fun getPresenterFields(): List<PresenterField<ChartsPlatesListDialog>> {
        val presenterFields = ArrayList<PresenterField<ChartsPlatesListDialog>>(1)

        presenterFields.add(presenterBinder())

        return presenterFields
    }

    inner class presenterBinder : PresenterField<ChartsPlatesListDialog>(
            "presenter",
            null,
            ChartsPlatesListPresenterImpl::class.java
    ) {


        override fun bind(target: ChartsPlatesListDialog, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only ever creates
            // ChartsPlatesListPresenterImpl.
            target.presenter = presenter as ChartsPlatesListPresenterImpl
        }


        /**
         * Creates a new presenter with no constructor arguments; its map dependency is injected
         * later in onFirstViewAttach.
         */
        override fun providePresenter(delegated: ChartsPlatesListDialog): MvpPresenter<*> {
            return ChartsPlatesListPresenterImpl()
        }

    }

}
