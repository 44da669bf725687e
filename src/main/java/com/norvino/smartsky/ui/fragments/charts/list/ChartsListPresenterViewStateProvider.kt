/*
 * Gives the MVP library a new `ChartsListView$$State`, the view-state object for
 * ChartsListPresenter's view.
 */
package com.norvino.smartsky.ui.fragments.charts.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChartsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChartsListView$$State`()
}
