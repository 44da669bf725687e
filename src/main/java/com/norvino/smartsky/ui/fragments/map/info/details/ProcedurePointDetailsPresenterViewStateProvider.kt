/*
 * Returns a new FeatureDetailsView state on each call, which Moxy uses to queue and replay this
 * presenter's view commands.
 */
package com.norvino.smartsky.ui.fragments.map.info.details

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ProcedurePointDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeatureDetailsView$$State`()
    }
}
