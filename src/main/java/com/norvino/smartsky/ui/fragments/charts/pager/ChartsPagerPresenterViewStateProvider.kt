/*
 * Gives Moxy a new `ChartsPagerView$$State` whenever it asks for ChartsPagerPresenter's view
 * state.
 */
package com.norvino.smartsky.ui.fragments.charts.pager

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChartsPagerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ChartsPagerView$$State`()

}
