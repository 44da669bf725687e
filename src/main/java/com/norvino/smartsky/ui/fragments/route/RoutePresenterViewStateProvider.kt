package com.norvino.smartsky.ui.fragments.route

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Returns a new RouteView$$State on each call, so each presenter holds its own view state.
 */
class `RoutePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `RouteView$$State`()
    }
}
