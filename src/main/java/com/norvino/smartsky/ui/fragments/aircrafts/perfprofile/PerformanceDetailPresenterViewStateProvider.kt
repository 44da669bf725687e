/*
 * Gives Moxy the view state for PerformanceDetailPresenter: each getViewState call returns a new
 * PerformanceDetailView$$State.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PerformanceDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PerformanceDetailView$$State`()
    }

}
