/*
 * Gives the presenter its view state: each call returns a new MapLayerSettingsView$$State that
 * records and forwards view commands.
 */
package com.norvino.smartsky.ui.fragments.map.settings.layers

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MapLayerSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MapLayerSettingsView$$State`()

}
