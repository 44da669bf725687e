/*
 * Supplies the MVP library with the view state for RouteListPresenter: each getViewState call
 * returns a new RouteListView$$State.
 */
package com.norvino.smartsky.ui.fragments.route.selection.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RouteListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `RouteListView$$State`()
    }
}
