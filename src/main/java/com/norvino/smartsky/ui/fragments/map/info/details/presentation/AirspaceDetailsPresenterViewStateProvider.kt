/*
 * Gives Moxy the view state for AirspaceDetailsPresenter, reusing FeatureDetailsView's state, so
 * commands such as setDetails are kept and replayed to re-attached views.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.norvino.smartsky.ui.fragments.map.info.details.`FeatureDetailsView$$State`

class `AirspaceDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FeatureDetailsView$$State`()
}
