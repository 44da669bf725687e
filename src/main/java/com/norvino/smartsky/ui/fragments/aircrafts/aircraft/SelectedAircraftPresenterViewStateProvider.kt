/*
 * Creates a fresh `SelectedAircraftView$$State` on each call as SelectedAircraftPresenter's
 * viewState, which queues and forwards its view calls.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SelectedAircraftPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `SelectedAircraftView$$State`()
	}
}
