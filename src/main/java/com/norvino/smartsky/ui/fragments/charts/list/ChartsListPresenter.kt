/*
 * Turns ChartsEventProvider state into view commands. On each attach it pushes the saved search
 * text, the time-slice labels and the button states. It then subscribes to chart change events and
 * rebuilds the grouped list on NEW, SWIPE or NEGATIVE. User actions go to the provider unchanged,
 * and the list redraws only when the provider's observable emits one of those events.
 */
package com.norvino.smartsky.ui.fragments.charts.list

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.models.AiracUtils
import com.norvino.smartsky.models.airfields.schemes.Scheme
import com.norvino.smartsky.ui.adapters.items.ChartItem
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.SeparatorChartsItem
import com.norvino.smartsky.ui.fragments.charts.ChartsEventProvider
import com.norvino.smartsky.ui.fragments.charts.ChartsEventProvider.ChartsChangeEvent
import io.reactivex.disposables.Disposable

@InjectViewState class ChartsListPresenter(
    private val chartsEventProvider: ChartsEventProvider
) : BasePresenter<ChartsListView>() {

    /**
     * The actual slice maps to position 0 and any other to 1, matching the label order built in
     * initSwitcherTimeSlice.
     */
    fun getTimeSlicePosition(): Int  = if (chartsEventProvider.isActualTimeSliceSelected()) 0 else 1
    fun isFavouritesSelected() = chartsEventProvider.isFavouritesSelected

    private var chartsSubscription: Disposable? = null

    override fun attachView(view: ChartsListView) {
        super.attachView(view)
        initUserSearchInput()
        initSwitcherTimeSlice()
        initStateButtons()
        // The subscription from an earlier attach is disposed first, so reattaching never leaves
        // two subscriptions redrawing the list.
        chartsSubscription?.dispose()
        chartsEventProvider.getChartsObservable()
            .filter { event ->
                event == ChartsChangeEvent.NEW
                || event == ChartsChangeEvent.SWIPE
                || event == ChartsChangeEvent.NEGATIVE
            }
            .subscribe { onChartsChanges() }
            .also { chartsSubscription = it }
            .disposeOnDestroy()
    }

    private fun initUserSearchInput() {
        viewState.initUserSearchInput( chartsEventProvider.userSearchInput )
    }

    private fun initSwitcherTimeSlice() {
        // Without a following time slice no labels are sent, so the switcher row stays hidden.
        if (chartsEventProvider.followingTimeSlice==null)
            return

        val names = ArrayList<String>()
        val actual = chartsEventProvider.actualTimeSlice.parentFile.name
        // Each label comes from the name of the directory that holds the time slice file. A label
        // is added only when AiracUtils returns a non-null value.
        AiracUtils.timeSliceToAirac(actual)?.let{ names.add(it) }
        val following = chartsEventProvider.followingTimeSlice?.parentFile?.name
        AiracUtils.timeSliceToAirac(following)?.let{ names.add(it) }
        viewState.setSwitcherTimeSlice(names)
    }

    private fun initStateButtons() {
        viewState.setStateTb(isFavouritesSelected(), getTimeSlicePosition())
    }

    private fun onChartsChanges() {
        val charts: Map<String, List<Scheme>> = chartsEventProvider.displayedCharts
        // When the map is empty, a null search input means the favourites view is empty. Any other
        // input means the search found nothing.
        if (charts.isNotEmpty()) {
            setChartsList(charts)
        } else {
            if (chartsEventProvider.userSearchInput == null) {
                viewState.showEmptyFavouritesView()
            } else {
                viewState.showEmptySearchView()
            }
        }
    }

    /**
     * Builds one flat list with a separator before each group, in the map's key order. offset is
     * the index of the active chart in that list, counting separators. For example, if group A has
     * 2 charts and group B has 3, and the active chart is B's second, the items are sepA, A1, A2,
     * sepB, B1, B2, B3, so offset is 5. If nothing is active, offset stays 0.
     */
    private fun setChartsList(chartsMap: Map<String, List<Scheme>>) {
        val items: MutableList<ListItem> = mutableListOf()
        var offset = 0

        for (group in chartsMap.keys) {
            items.add(
                SeparatorChartsItem(
                    name = group,
                    color = chartsEventProvider.chartGroupColorMap.getValue(group))
            )
            for (chart in chartsMap.getValue(group)) {
                val item =
                    ChartItem(chart, chartsEventProvider.getFavouriteCharts().contains(chart))
                items += item
                if (chart == chartsEventProvider.activeChart) {
                    item.isActive = true
                    offset = items.indexOf(item)
                }
            }
        }
        viewState.setData(items, offset)
    }

    fun onChartClick(chartItem: ChartItem) {
        chartsEventProvider.select(chartItem.chart)
    }

    fun onStarClick(chartItem: ChartItem) {
        // Flips the row's star state on the item itself, then lets the provider update its
        // favourites.
        chartItem.isChecked = !chartItem.isChecked
        chartsEventProvider.onClickStar(chartItem.chart)
    }

    fun onSwitchFavourites(isChecked: Boolean) {
        chartsEventProvider.onSwitchFavourites(isChecked)
    }

    fun onSwitchTimeSlice() {
        chartsEventProvider.onSwitchTimeSlice()
    }

    fun search(query: String?) {
        // The result is subscribed with no handlers and disposed when the presenter is destroyed.
        chartsEventProvider.search(query).subscribe().disposeOnDestroy()
    }
}
