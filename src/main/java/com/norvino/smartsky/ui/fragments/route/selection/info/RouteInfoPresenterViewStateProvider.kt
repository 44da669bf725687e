/*
 * Gives Moxy the view state object that queues and replays RouteInfoView commands for this
 * presenter.
 */
package com.norvino.smartsky.ui.fragments.route.selection.info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RouteInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `RouteInfoView$$State`()
}
