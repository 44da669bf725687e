/*
 * Supplies the presenter's view state; each getViewState call returns a new
 * NavDataDownloadView$$State, which queues and replays view commands.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.navdata

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `NavDataDownloadPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NavDataDownloadView$$State`()
    }
}
