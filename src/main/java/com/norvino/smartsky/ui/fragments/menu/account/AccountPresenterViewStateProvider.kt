/*
 * Gives the Moxy library a new AccountView$$State instance whenever it asks for the view state
 * object of AccountPresenter.
 */
package com.norvino.smartsky.ui.fragments.menu.account

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AccountPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AccountView$$State`()
    }
}
