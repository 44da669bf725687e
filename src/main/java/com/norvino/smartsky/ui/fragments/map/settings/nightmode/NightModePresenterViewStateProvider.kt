/*
 * Gives Moxy the view state for NightModePresenter, building a new `NightModeSettingsView$$State`
 * on each call.
 */
package com.norvino.smartsky.ui.fragments.map.settings.nightmode

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NightModePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `NightModeSettingsView$$State`()

}
