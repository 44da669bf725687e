/*
 * Supplies the MVP framework with a fresh MapPurchaseView$$State object as the view state for
 * MapPurchasePresenter.
 */
package com.norvino.smartsky.ui.dialogs.buymap

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MapPurchasePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MapPurchaseView$$State`()
    }

}
