/*
 * Gives the presenter a new `ProceduresTypeView$$State` instance as its view state each time one
 * is asked for.
 */
package com.norvino.smartsky.ui.fragments.route.procedure

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProceduresTypePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProceduresTypeView$$State`()
    }
}
