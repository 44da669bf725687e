/*
 * Tells Moxy that MapPurchaseDialog has one presenter field, presenter, of type
 * MapPurchasePresenter. Moxy gets the instance through providePresenter, which delegates to the
 * dialog's injected one. bind then writes it back into the field.
 */
package com.norvino.smartsky.ui.dialogs.buymap

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy locates this binder by its class name
class `MapPurchaseDialog$$PresentersBinder` : PresenterBinder<MapPurchaseDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<MapPurchaseDialog>> {
        val presenters = arrayListOf<PresenterField<MapPurchaseDialog>>()
        presenters += presenterBinder()
        return presenters
    }

    inner class presenterBinder : PresenterField<MapPurchaseDialog>(
            "presenter", null, MapPurchasePresenter::class.java) {
        override fun bind(target: MapPurchaseDialog, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with MapPurchasePresenter as its type.
            target.presenter = presenter as MapPurchasePresenter
        }

        override fun providePresenter(delegated: MapPurchaseDialog): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
