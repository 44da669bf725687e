/*
 * Loads aircraft from local storage whenever a view attaches and turns them into a sectioned list,
 * personal aircraft first and company aircraft second. It passes a chosen aircraft to an optional
 * listener and sends create-new requests to the main router.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.profile.AircraftProfile
import com.norvino.smartsky.ui.activity.main.routing.MainRouter
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootPresenter

@InjectViewState
class SelectedAircraftPresenter(private val localDataSource: AircraftLocalDataSource,
                        private val bottomNavigationRouter: MainRouter)
	: BasePresenter<SelectedAircraftView>() {
	var selectedAircraftUuid: String? = null
	private var aircrafts: MutableList<AircraftProfile> = ArrayList()
	var listener: AircraftRootPresenter.SelectedAircraftListener? = null

	override fun attachView(view: SelectedAircraftView) {
		super.attachView(view)
		// Reloads on every attach, so the list reflects storage at that moment.
		val aircrafts = localDataSource.getAll()
		setData(aircrafts)
	}

	private fun setData(aircrafts: List<AircraftProfile>) {
		this.aircrafts = aircrafts.toMutableList()

		// For example, two personal aircraft and one company aircraft give [user header, p1, p2,
		// company header, c1]. A group with no aircraft gets no header, and no aircraft at all
		// shows the empty view.
		val groupedAircrafts = aircrafts
			.groupBy { it.isCompany }

		val items: MutableList<ListItem> = ArrayList()
		groupedAircrafts[false]?.let {
			items.add(Section(R.string.user_aircraft_title))
			items.addAll(it)
		}

		groupedAircrafts[true]?.let {
			items.add(Section(R.string.company_aircraft_title))
			items.addAll(it)
		}

		if (items.isEmpty()) {
			viewState.showEmptyView()
		} else {
			viewState.showContent(items)
		}
	}

	fun onAircraftSelected(aircraft: AircraftProfile) {
		// With no listener set, the selection is dropped.
		listener?.onAircraftSelected(aircraft)
	}

	fun onCreateNewAircraft() {
		bottomNavigationRouter.navigateTo(3)
	}
}
