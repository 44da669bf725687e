/*
 * Tells the MVP library how to fill the dialog's presenter field: it reports a single field,
 * builds its presenter through the dialog's providePresenter, and assigns the result back to that
 * field with a cast.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ExpiredSubscriptionLockingDialog$$PresentersBinder` : PresenterBinder<ExpiredSubscriptionLockingDialog>() {
    override fun getPresenterFields(): List<PresenterField<ExpiredSubscriptionLockingDialog>> {
        val presenters: MutableList<PresenterField<ExpiredSubscriptionLockingDialog>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ExpiredSubscriptionLockingDialog>(
        "presenter",
        null,
        ExpiredSubscriptionPresenter::class.java
    ) {
        override fun bind(target: ExpiredSubscriptionLockingDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ExpiredSubscriptionPresenter
        }

        /**
         * Delegates to the dialog, so the presenter receives the user and credentials read from
         * its arguments.
         */
        override fun providePresenter(delegated: ExpiredSubscriptionLockingDialog): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
