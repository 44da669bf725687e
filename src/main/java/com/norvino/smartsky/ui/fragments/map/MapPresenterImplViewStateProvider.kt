/*
 * Gives Moxy the generated MapView$$State as MapPresenterImpl's view state, so view commands can
 * be replayed on re-attach.
 */
package com.norvino.smartsky.ui.fragments.map

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MapPresenterImpl$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `MapView$$State`()
    }
}
