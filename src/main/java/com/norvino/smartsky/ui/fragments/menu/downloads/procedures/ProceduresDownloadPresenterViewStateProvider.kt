/*
 * Supplies the Moxy view state for ProceduresDownloadPresenter, returning a new
 * ProceduresDownloadView$$State on every getViewState call.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.procedures

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProceduresDownloadPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProceduresDownloadView$$State`()
    }
}
