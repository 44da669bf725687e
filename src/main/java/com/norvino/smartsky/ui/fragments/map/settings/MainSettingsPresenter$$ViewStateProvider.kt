/*
 * Supplies the presenter's view state: each getViewState call returns a new
 * MainSettingsView$$State that queues commands for views.
 */
package com.norvino.smartsky.ui.fragments.map.settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MainSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainSettingsView$$State`()
    }
}
