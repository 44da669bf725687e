/*
 * Gives the MVP library a new ChartsRootView$$State whenever it asks for ChartsRootPresenter's
 * view state.
 */
package com.norvino.smartsky.ui.fragments.charts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChartsRootPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChartsRootView$$State`()
    }

}
