package com.norvino.smartsky.ui.dialogs.charts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Class name follows the Moxy view state provider naming convention
class `ChartsPlatesListPresenterImpl$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new state object that replays view commands to an attached view.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChartsPlatesListView$$State`()
    }
}
