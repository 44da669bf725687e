/*
 * Loads an aircraft's performance profiles from local storage each time a view attaches, drops the
 * deleted ones, sorts the rest by name and sends either the list or the empty state to the view.
 * Taps are passed to an optional listener, and the create action goes through the main router.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.data.aircraft.local.PerfProfileLocalDataSource
import com.norvino.smartsky.models.profile.performance.PerformanceProfile
import com.norvino.smartsky.ui.activity.main.routing.MainRouter
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootPresenter

@InjectViewState
class SelectedPerformancePresenter(
    private val localDataSource: PerfProfileLocalDataSource,
    private val bottomNavigationRouter: MainRouter
) : BasePresenter<SelectedPerformanceView>() {
    private var performances: MutableList<PerformanceProfile> =
        ArrayList()
    lateinit var aircraftUuid: String
    var selectedPerformanceUuid: String? = null
    var listener: AircraftRootPresenter.SelectedPerformanceListener? = null

    /**
     * aircraftUuid must have been set by the fragment's init before the view attaches, or the
     * lateinit access throws; the data is reloaded on every attach.
     */
    override fun attachView(view: SelectedPerformanceView) {
        super.attachView(view)
        setData(
            localDataSource.getAll(aircraftUuid)
                .filter { !it.isDeleted })
    }

    /**
     * Example: profiles named B and A plus a deleted C reach this method as B and A and are shown
     * as A, B; if every profile is deleted, the view gets showEmptyView instead.
     */
    private fun setData(performances: List<PerformanceProfile>) {
        this.performances =
            performances.sortedBy { p -> p.name }
                .toMutableList()
        val data = mutableListOf<ListItem>()
        data.addAll(this.performances)
        if (data.isEmpty()) {
            viewState.showEmptyView()
        } else {
            viewState.showContent(data)
        }
    }

    /**
     * Does nothing when no listener came with the fragment's arguments.
     */
    fun onPerformanceSelected(item: PerformanceProfile) {
        listener?.onPerformanceSelected(item)
    }

    fun onCreateNewPerformance() {
        bottomNavigationRouter.navigateTo(3)
    }
}
