/*
 * Supplies a new MapsDownloadView$$State as the view state used by MapsDownloadPresenter.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.maps

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MapsDownloadPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MapsDownloadView$$State`()
}
