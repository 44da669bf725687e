/*
 * Gives the MVP library a new UserGuideView$$State instance to use as the help presenter's view
 * state.
 */
package com.norvino.smartsky.ui.fragments.menu.guide

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HelpPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `UserGuideView$$State`()
}
