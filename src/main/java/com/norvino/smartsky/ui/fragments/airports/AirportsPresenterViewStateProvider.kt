/*
 * Supplies AirportsPresenter's view state by returning a new AirportsView$$State on each call.
 */
package com.norvino.smartsky.ui.fragments.airports

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AirportsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AirportsView$$State`()
    }
}
