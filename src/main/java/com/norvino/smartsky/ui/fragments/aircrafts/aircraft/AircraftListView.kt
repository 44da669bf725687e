/*
 * Declares the three screen states a list screen can be put into. Each is queued with
 * AddToEndSingleStrategy, so only its latest call is kept for replay.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface AircraftListView: BaseView {
	@StateStrategyType(value = AddToEndSingleStrategy::class)
	fun showContent(data: List<ListItem>)

	@StateStrategyType(value = AddToEndSingleStrategy::class)
	fun showEmptyView()

	@StateStrategyType(value = AddToEndSingleStrategy::class)
	fun showLoading()

}
