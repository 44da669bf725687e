/*
 * Gives the presenter its view state: each call creates a fresh InstrumentsView$$State that stores
 * and replays commands.
 */
package com.norvino.smartsky.ui.fragments

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `InstrumentsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `InstrumentsView$$State`()
    }

}
