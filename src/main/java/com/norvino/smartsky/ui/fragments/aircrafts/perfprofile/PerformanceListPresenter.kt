/*
 * Loads an aircraft's performance profiles from local storage once, when the first view attaches,
 * and drops the ones marked deleted. The profiles are kept sorted by name in a mutable list, so a
 * delete can refresh the screen without reloading. Every change goes through setData, which picks
 * the empty view or the content. Taps and creation go to the router together with aircraftUuid.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.data.aircraft.local.PerfProfileLocalDataSource
import com.norvino.smartsky.models.profile.performance.PerformanceProfile
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter

@InjectViewState
class PerformanceListPresenter (
    private val localDataSource: PerfProfileLocalDataSource,
    val router: AircraftsRouter
) : BasePresenter<PerformanceListView>() {

    lateinit var aircraftUuid: String

    private var performances: MutableList<PerformanceProfile> = mutableListOf()

    /**
     * aircraftUuid must already be set by the fragment's init, or this read throws
     * UninitializedPropertyAccessException.
     */
    override fun onFirstViewAttach() {
        localDataSource.getAll(aircraftUuid)
                .filterNot { it.isDeleted }
                .let { setData(it) }
    }

    /**
     * Profiles named "B" and "A" are shown as A, B, and an empty list shows the empty view.
     * Passing the profiles to showContent relies on PerformanceProfile being a ListItem.
     */
    private fun setData(performances: List<PerformanceProfile>) {
        this.performances = performances.sortedBy { it.name }.toMutableList()
        val data = this.performances.map { it }
        if (data.isEmpty()) {
            viewState.showEmptyView()
        } else {
            viewState.showContent(data)
        }
    }

    fun onPerformanceSelected(uuid: String) {
        router.showPerformanceDetailFragment(aircraftUuid, uuid)
    }

    /**
     * The profile is removed from storage first and then from memory. Deleting the last one
     * switches to the empty view, and an unknown uuid re-sends the list unchanged.
     */
    fun onDeletePerformance(uuid: String) {
        localDataSource.delete(uuid)
        performances.removeAll { it.uuid == uuid }
        setData(performances)
    }

    /**
     * Passing no profile uuid to the router means a new profile is being created.
     */
    fun onCreateNewPerformance() {
        router.showPerformanceDetailFragment(aircraftUuid)
    }
}
