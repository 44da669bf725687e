/*
 * Supplies the Moxy view state for MeteoPresenter by creating a new MeteoView$$State each time one
 * is requested.
 */
package com.norvino.smartsky.ui.fragments.map.info.meteo

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MeteoPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MeteoView$$State`()
}
