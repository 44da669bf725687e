/*
 * Gives the MVP library a new ExpiredSubscriptionDialogView state object for
 * ExpiredSubscriptionPresenter on each request.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ExpiredSubscriptionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `ExpiredSubscriptionDialogView$$State`()
}
