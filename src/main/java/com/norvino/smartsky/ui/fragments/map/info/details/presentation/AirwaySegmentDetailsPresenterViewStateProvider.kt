/*
 * Supplies the view state for AirwaySegmentDetailsPresenter as a new FeatureDetailsView$$State on
 * each call.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.norvino.smartsky.ui.fragments.map.info.details.`FeatureDetailsView$$State`

class `AirwaySegmentDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FeatureDetailsView$$State`()
}
