/*
 * Gives Moxy the command-recording view state that AirportsFilterPresenter uses to reach its
 * attached views.
 */
package com.norvino.smartsky.ui.fragments.airports.filter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AirportsFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AirportsFilterView$$State`()
    }
}
