/*
 * Supplies the Moxy view state for the user waypoint details presenter; each call creates a new
 * FeatureDetailsView state object.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.norvino.smartsky.ui.fragments.map.info.details.`FeatureDetailsView$$State`

open class `UserWaypointDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeatureDetailsView$$State`()
    }
}
