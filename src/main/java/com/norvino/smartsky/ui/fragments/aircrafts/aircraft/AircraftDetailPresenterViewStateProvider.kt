/*
 * Supplies Moxy with the view state for AircraftDetailPresenter by returning a new
 * AircraftDetailView$$State instance.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AircraftDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> = `AircraftDetailView$$State`()
}
