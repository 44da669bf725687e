/*
 * Tells the MVP library how to fill NotamLabel's presenter field: a single field entry, named
 * "presenter", whose provider makes a new NotamLabelPresenter and whose bind step casts the
 * supplied presenter and assigns it.
 */
package com.norvino.smartsky.ui.custom.notam

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `NotamLabel$$PresentersBinder` : PresenterBinder<NotamLabel>() {

    override fun getPresenterFields(): MutableList<PresenterField<NotamLabel>> {
        val presenterFields = ArrayList<PresenterField<NotamLabel>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<NotamLabel>(
        "presenter",
        null,
        NotamLabelPresenter::class.java
    ) {

        override fun bind(target: NotamLabel, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of any other type is passed.
            target.presenter = presenter as NotamLabelPresenter
        }

        override fun providePresenter(delegated: NotamLabel): MvpPresenter<*> {
            return NotamLabelPresenter()
        }
    }
}
