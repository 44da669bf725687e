/*
 * Supplies NavlogPresenter's view state, creating a new NavlogView state object on every request.
 */
package com.norvino.smartsky.ui.fragments.route.navlog

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NavlogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NavlogView$$State`()
    }

}
