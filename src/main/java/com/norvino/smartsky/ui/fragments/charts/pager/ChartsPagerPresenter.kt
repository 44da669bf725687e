/*
 * Presenter for the chart pager: it listens to chart events and pushes the ordered chart list, the
 * page and the warning to the view. NEW loads a fresh list, SELECT moves to the active chart and
 * NEGATIVE rebuilds the pages. Swipes come back through onPagePositionChanged and are passed on to
 * the event provider with swipe. After each change of active chart the show-on-map button is set
 * up again. Image zoom states reported by the pages are kept here, keyed by image path, so pages
 * can be destroyed and rebuilt without losing them.
 */
package com.norvino.smartsky.ui.fragments.charts.pager

import android.os.Build

import com.arellomobile.mvp.InjectViewState
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.models.airfields.schemes.GeoreferencedSchemesCollection
import com.norvino.smartsky.models.airfields.schemes.Scheme
import com.norvino.smartsky.repository.ChartsRepository
import com.norvino.smartsky.ui.activity.main.routing.MainRouter
import com.norvino.smartsky.ui.fragments.charts.ChartsEventProvider

import java.util.HashMap

@InjectViewState
class ChartsPagerPresenter(private val chartsEventProvider: ChartsEventProvider,
                           internal val bottomNavigationRouter: MainRouter,
                           private val chartsRepository: ChartsRepository)
    : BasePresenter<ChartsPagerView>(), ChartPageFragment.ImageStateListener {

    /**
     * Starts at 0 to match the first page; it changes only in onPagePositionChanged, after a chart
     * is found at the new position.
     */
    var pagerPosition = 0
    /**
     * Lives in the presenter rather than the pages, so it outlasts pages the pager destroys.
     */
    val imageStates: MutableMap<String, ImageViewState> = HashMap()

    val isNegativeModeOn
        get() = chartsEventProvider.isNegativeModeOn

    override fun onFirstViewAttach() {
        displayWarningIfNeeded()

        // Only these three events are handled; the subscription is disposed with the presenter.
        val disposable = chartsEventProvider.getChartsObservable()
                .filter { it == ChartsEventProvider.ChartsChangeEvent.NEW || it == ChartsEventProvider.ChartsChangeEvent.SELECT || it == ChartsEventProvider.ChartsChangeEvent.NEGATIVE }
                .subscribe { onChartsChanges(it) }
        disposeOnDestroy(disposable)
    }

    private fun displayWarningIfNeeded() {
        //if we have the only one timeslice
        if (chartsEventProvider.followingTimeSlice == null) {
            viewState.setWarningVisible(false)
            return
        }

        // With a following time slice present, the warning shows whenever the actual slice is not
        // the selected one.
        viewState.setWarningVisible(!chartsEventProvider.isActualTimeSliceSelected())
    }

    private fun onChartsChanges(it: ChartsEventProvider.ChartsChangeEvent) {
        val sortedChartsList: List<Scheme> = toSortedList(chartsEventProvider.displayedCharts)
        when (it) {
            ChartsEventProvider.ChartsChangeEvent.NEW -> setChartsList(sortedChartsList)
            ChartsEventProvider.ChartsChangeEvent.SELECT -> {
                val position = sortedChartsList.indexOf(chartsEventProvider.activeChart)
                // indexOf gives -1 when the active chart is null or not in the list, so the pager
                // falls back to the first page.
                viewState.setCurrentPage(if (position == -1) 0 else position)
                // The pager reports no change when the chart is already on the page shown.
                showOnMapButtonIfNeeded()
            }
            ChartsEventProvider.ChartsChangeEvent.NEGATIVE -> viewState.notifyPagerDataSetChanged()
            else -> {}
        }
    }

    private fun setChartsList(sortedChartsList: List<Scheme>) {
        displayWarningIfNeeded()

        // The path is set before the data and the rebuild, because the adapter builds image paths
        // from it as pages are created.
        viewState.setPath(chartsEventProvider.selectedTimeSlice.absolutePath)
        viewState.setData(sortedChartsList)
        viewState.notifyPagerDataSetChanged()
        viewState.setCurrentPage(0)
        // The pager reports no change for the page it opens on, so the first chart's button is set here.
        showOnMapButtonIfNeeded()
    }

    fun onPagePositionChanged(position: Int) {
        if (pagerPosition != position) {
            val charts = toSortedList(chartsEventProvider.displayedCharts)
            // A position with no chart returns early and leaves pagerPosition unchanged.
            val selectedChar = charts.getOrNull(position) ?: return
            chartsEventProvider.swipe(selectedChar)
            showOnMapButtonIfNeeded()
            pagerPosition = position
        }
    }

    private fun showOnMapButtonIfNeeded() {
        val activeChart: Scheme = chartsEventProvider.activeChart ?: return
        // With no active chart or no georeferenced collection for the airport, the button is left
        // as it was.
        val georeferencedCharts: GeoreferencedSchemesCollection = chartsRepository.getGeoreferencedCharts(chartsEventProvider.airport.uuid) ?: return
        // Shown only on API 21 and up for a chart with a geoBox; otherwise it is hidden with a
        // null listener.
        val showOnMapViaBtn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && activeChart.geoBox != null
        val clickListener: (() -> Unit)? = if (showOnMapViaBtn) {
            {
                georeferencedCharts.selected = activeChart
                bottomNavigationRouter.navigateToMap(georeferencedCharts)
            }
        } else {
            null
        }
        viewState.setupShowOnMapButton(showOnMapViaBtn, clickListener)
    }

    override fun stateChanged(path: String, state: ImageViewState) {
        imageStates[path] = state
    }

    /**
     * Flattens the lists in the map's key order without sorting them itself: {A:[a1,a2], B:[b1]}
     * becomes [a1,a2,b1] when keys come as A then B.
     */
    private fun <K,V> toSortedList(map: Map<K, List<V>>) = map.keys.flatMap { map.getValue(it) }

}
