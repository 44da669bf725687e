/*
 * Tells the MVP library how to fill AccountFragment's presenter field: a single PresenterField
 * under the "presenter" tag, which creates an AccountPresenter when asked and assigns it with a
 * cast on bind.
 */
package com.norvino.smartsky.ui.fragments.menu.account

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AccountFragment$$PresentersBinder` : PresenterBinder<AccountFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AccountFragment>> {
        val list: MutableList<PresenterField<AccountFragment>> =
                ArrayList<PresenterField<AccountFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<AccountFragment>("presenter", null, AccountPresenter::class.java) {
        override fun bind(target: AccountFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AccountPresenter
        }

        /**
         * Builds a fresh presenter with no arguments each time the library asks for one.
         */
        override fun providePresenter(delegated: AccountFragment): MvpPresenter<*> {
            return AccountPresenter()
        }
    }
}
