/*
 * Hands the MVP library a new TrackVectorSettingsView$$State, the object that the presenter's
 * viewState calls go through.
 */
package com.norvino.smartsky.ui.fragments.map.settings.trackvector

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TrackVectorSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TrackVectorSettingsView$$State`()
    }
}
