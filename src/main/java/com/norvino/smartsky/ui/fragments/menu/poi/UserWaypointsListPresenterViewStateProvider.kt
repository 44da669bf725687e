/*
 * Gives Moxy the view state for this presenter by creating a new UserWaypointsListView$$State each
 * time one is requested.
 */
package com.norvino.smartsky.ui.fragments.menu.poi

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `UserWaypointsListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `UserWaypointsListView$$State`()
    }

}
