/*
 * Supplies the MVP framework with the view state for NavaidDetailsPresenter, returning a new
 * FeatureDetailsView$$State on each call to getViewState.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.norvino.smartsky.ui.fragments.map.info.details.`FeatureDetailsView$$State`

class `NavaidDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeatureDetailsView$$State`()
    }

}
