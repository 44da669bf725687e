/*
 * Supplies the presenter's view state: each getViewState call returns a new NotamLabelView$$State
 * instance.
 */
package com.norvino.smartsky.ui.custom.notam

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NotamLabelPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotamLabelView$$State`()
    }
}
