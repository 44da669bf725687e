/*
 * Builds the aircraft list for the view from local storage, split into a user section and a
 * company section, and handles refresh, delete, select and create actions. Every data change goes
 * through setData, which stores the list and picks the empty or content state. Selection and
 * creation are handed to the router.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource
import com.norvino.smartsky.domain.aircraft.SyncAircraftsUseCase
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.profile.AircraftProfile
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter

@InjectViewState
class AircraftListPresenter(
    private val localDataSource: AircraftLocalDataSource,
    private val router: AircraftsRouter,
    private val syncAircraftsUseCase: SyncAircraftsUseCase
) : BasePresenter<AircraftListView>() {

    /**
     * The last list shown; onRefresh falls back to it on error, and onDeleteAircraft edits it.
     */
    private var aircrafts = mutableListOf<AircraftProfile>()

    override fun attachView(view: AircraftListView?) {
        super.attachView(view)
        // Reloads from local storage on every attach, so the list matches what is stored at that
        // moment.
        setData(localDataSource.getAll())
    }

    private fun setData(aircrafts: List<AircraftProfile>) {
        this.aircrafts = aircrafts.toMutableList()

        // Example: two user aircraft a, b and one company aircraft c give [user Section, a, b,
        // company Section, c]. A group with no aircraft gets no header.
        val groupedAircrafts = aircrafts.groupBy { it.isCompany }

        val items = mutableListOf<ListItem>()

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

    fun onRefresh() {
        viewState.showLoading()

        // On failure the toast shows first, then the stored list is shown again so the loading
        // state ends. The subscription is disposed together with the presenter.
        val disposable = syncAircraftsUseCase.invoke()
            .doOnError { viewState.showToast(R.string.synchronization_error_message) }
            .subscribe({ newAircrafts -> setData(newAircrafts) },
                { setData(aircrafts) })

        disposeOnDestroy(disposable)
    }

    fun onAircraftSelected(aircraft: AircraftProfile) {
        router.showAircraftDetailFragment(aircraft.uuid)
    }

    fun onDeleteAircraft(uuid: String) {
        localDataSource.delete(uuid)
        // Drops every entry with this uuid before rebuilding, which may switch the view to the
        // empty state.
        aircrafts.removeAll { it.uuid == uuid }
        setData(aircrafts)
    }

    fun onCreateNewAircraft() {
        router.showAircraftDetailFragment()
    }
}
