/*
 * Supplies the view state for the airport details presenter by returning a new FeatureDetailsView
 * state object on each getViewState call.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.norvino.smartsky.ui.fragments.map.info.details.`FeatureDetailsView$$State`

open class `AirportDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeatureDetailsView$$State`()
    }

}
