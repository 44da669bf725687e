/*
 * Gives Moxy a new TrackListView$$State for TrackListPresenter. That state object is the viewState
 * the presenter calls, and it replays the commands to attached views.
 */
package com.norvino.smartsky.ui.dialogs

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TrackListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TrackListView$$State`()
    }
}
