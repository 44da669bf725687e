/*
 * Gives Moxy a fresh BaseView view state for AircraftRootPresenter, because the presenter is typed
 * on BaseView.
 */
package com.norvino.smartsky.ui.fragments.aircrafts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.norvino.smartsky.base.`BaseView$$State`

class `AircraftRootPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BaseView$$State`()
}
