/*
 * Tells the MVP library about the dialog's single presenter field. The field named presenter has a
 * null tag, and its presenter is obtained from the dialog's providePresenter, so the
 * Dagger-injected instance is used. bind then writes the presenter the library holds back into
 * that field.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SubscriptionPurchaseDialog$$PresentersBinder` : PresenterBinder<SubscriptionPurchaseDialog>() {
    override fun getPresenterFields(): List<PresenterField<SubscriptionPurchaseDialog>> =
        arrayListOf(
            object : PresenterField<SubscriptionPurchaseDialog>(
                "presenter",
                null,
                SubscriptionPurchasePresenter::class.java
            ) {
                override fun bind(target: SubscriptionPurchaseDialog, presenter: MvpPresenter<*>) {
                    // The cast succeeds because the field is declared with the
                    // SubscriptionPurchasePresenter class.
                    target.presenter = presenter as SubscriptionPurchasePresenter
                }

                override fun providePresenter(delegated: SubscriptionPurchaseDialog): MvpPresenter<*> {
                    return delegated.providePresenter()
                }
            }
        )
}
