/*
 * Gives Moxy a new MenuView$$State, which records view commands for MenuPresenter and replays them
 * to attached views.
 */
package com.norvino.smartsky.ui.fragments.menu

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MenuView$$State`()
}
