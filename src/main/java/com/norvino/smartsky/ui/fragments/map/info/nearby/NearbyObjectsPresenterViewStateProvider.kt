/*
 * Supplies the view-state class that records and replays this presenter's view commands.
 */
package com.norvino.smartsky.ui.fragments.map.info.nearby

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NearbyObjectsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `NearbyObjectsView$$State`()
    }
}
