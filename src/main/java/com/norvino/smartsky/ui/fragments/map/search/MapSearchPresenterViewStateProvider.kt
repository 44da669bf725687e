/*
 * Supplies a fresh MapSearchView$$State as the command-recording view state for
 * MapSearchPresenter.
 */
package com.norvino.smartsky.ui.fragments.map.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MapSearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MapSearchView$$State`()

}
