/*
 * Supplies the presenter's view state: each call returns a new `AviaWidgetsPanelView$$State`,
 * through which the presenter's view calls pass.
 */
package com.norvino.smartsky.ui.fragments.map.widgets

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AviaWidgetsPanelPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AviaWidgetsPanelView$$State`()
    }
}
