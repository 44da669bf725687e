/*
 * Supplies a new NotamView$$State object each time the MVP framework requests the view state for
 * NotamPresenter.
 */
package com.norvino.smartsky.ui.fragments.map.info.notam

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `NotamPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotamView$$State`()
    }
}
