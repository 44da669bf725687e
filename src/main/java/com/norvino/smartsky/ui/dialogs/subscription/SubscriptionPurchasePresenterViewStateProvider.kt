/*
 * Supplies a new SubscriptionPurchaseView$$State instance as the view state that the presenter's
 * view calls go through.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SubscriptionPurchasePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SubscriptionPurchaseView$$State`()
}
