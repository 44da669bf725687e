/*
 * Supplies the presenter's view state: each call to getViewState returns a new
 * MapTypeSettingsView$$State, which queues and forwards view commands.
 */
package com.norvino.smartsky.ui.fragments.map.settings.maptype

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MapTypeSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MapTypeSettingsView$$State`()
    }
}
