/*
 * Tells the Moxy presenter framework how to fill MenuFragment's presenter field: it reports one
 * field, which gets its presenter from the fragment's providePresenter and stores it back into the
 * fragment by casting it to MenuPresenter.
 */
package com.norvino.smartsky.ui.fragments.menu

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `MenuFragment$$PresentersBinder` : PresenterBinder<MenuFragment>() {

    override fun getPresenterFields(): List<PresenterField<MenuFragment>> {
        val presenterFields = ArrayList<PresenterField<MenuFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }


    inner class presenterBinder : PresenterField<MenuFragment>("presenter", null, MenuPresenter::class.java) {

        override fun bind(target: MenuFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter passed in is not a
            // MenuPresenter.
            target.presenter = presenter as MenuPresenter
        }

        override fun providePresenter(delegated: MenuFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
