/*
 * Loads the NOTAM summary for one airport code and designator type, groups its NOTAMs by series
 * into collapsible sections, and pushes content, loading, error and last-update states to the
 * view. onFirstViewAttach injects dependencies and then subscribes to the repository, while
 * refreshData runs the fetch again. Both paths end in onSuccess, which stores the summary, formats
 * the update label and builds the flat list. groupedNotams keeps the sorted series map from
 * prepareData, so onSectionClick can toggle one section and rebuild the list without refetching.
 * Clicks that arrive before the first successful load are ignored.
 */
package com.norvino.smartsky.ui.fragments.map.info.notam

import android.content.Context

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.extensions.contains
import com.norvino.smartsky.extensions.containsCyrillic
import com.norvino.smartsky.extensions.date.isToday
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.extensions.rx.wrapInAsyncTask
import com.norvino.smartsky.models.notam.NotamDesignatorType
import com.norvino.smartsky.models.notam.NotamSummary
import com.norvino.smartsky.network.NetworkConnectionManager
import com.norvino.smartsky.repository.NotamRepository
import com.norvino.smartsky.ui.adapters.delegates.NotamSeriesItem
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.NotamItem
import com.norvino.smartsky.utils.TimeUtils

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

@InjectViewState
class NotamPresenter(private val icaoCode: String,
                     private val designatorType: NotamDesignatorType) : BasePresenter<NotamView>() {

    @Inject
    lateinit var notamRepository: NotamRepository

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var networkConManager: NetworkConnectionManager

    private val dateFormat = SimpleDateFormat("dd MMM y HH:mm 'UTC'", Locale.getDefault()).apply {
        timeZone = TimeUtils.utcTimeZone
    }

    private val timeFormat = SimpleDateFormat("HH:mm 'UTC'", Locale.getDefault()).apply {
        timeZone = TimeUtils.utcTimeZone
    }

    private var notamSummary: NotamSummary? = null
    private var groupedNotams: MutableMap<String, Pair<NotamSeriesItem, List<NotamItem>>>? = null

    override fun onFirstViewAttach() {
        // Injection must come first, because every later step reads the lateinit fields and
        // reading one before this throws.
        SmartSkyApp.getMapComponent().inject(this)

        viewState.setTitle("NOTAMs $icaoCode")

        // The spinner appears only if loading takes longer than 200 ms. doOnEvent disposes the
        // timer on both success and error, so fast loads never flash it.
        val delayedProgress = delayUiTask { viewState.showLoading() }

        // Load Data
        notamRepository.getNotamSummary(icaoCode, designatorType)
                .wrapInAsyncTask()
                .doOnEvent { _, _ -> delayedProgress.dispose() }
                .subscribe({ onSuccess(it) }, { onError(it) })
                .disposeOnDestroy()
    }

    /**
     * Returns the timer's disposable so a caller can cancel the task before it fires. The task is
     * also tied to the presenter's destruction.
     */
    private fun delayUiTask(delay: Long = 200, function: () -> Unit): Disposable {
        return Completable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOnMainThread()
                .subscribe(function)
                .disposeOnDestroy()
    }

    fun refreshData() {
        // Uses the same delayed indicator with a shorter 100 ms threshold. A failure shows only a
        // toast and leaves the current content on screen.
        val delayedProgress = delayUiTask(100) { viewState.setRefreshLoadingVisible(true) }
        notamRepository.refreshData(icaoCode, designatorType)
                .wrapInAsyncTask()
                .doOnEvent { _, _ ->
                    delayedProgress.dispose()
                    viewState.setRefreshLoadingVisible(false)
                }
                .subscribe({ notamSummary -> onSuccess(notamSummary) },
                        { viewState.showToast(R.string.network_connection_error) })
                .disposeOnDestroy()
    }

    private fun onSuccess(summary: NotamSummary) {
        this.notamSummary = summary
        setLastUpdateLabelState(summary)
        setData(prepareData(summary))
    }

    private fun setLastUpdateLabelState(summary: NotamSummary) {
        // Today's updates read as "today 14:05 UTC" in lowercase. Older ones use the full pattern,
        // such as "03 Mar 2021 14:05 UTC", with the month name taken from the default locale.
        val text = if (summary.updateTime.isToday()) {
            context.getString(R.string.today).toLowerCase(Locale.getDefault()) + " ${timeFormat.format(summary.updateTime)}"
        } else {
            dateFormat.format(summary.updateTime)
        }
        viewState.setLastUpdateLabel(text, summary.isActual)
    }

    private fun prepareData(notamSummary: NotamSummary): List<ListItem> {
        // A TreeMap keeps the series sorted by key, so sections keep the same order here and after
        // every toggle.
        val items = TreeMap<String, Pair<NotamSeriesItem, List<NotamItem>>>()
        notamSummary.notams
                .groupBy { it.series }
                .let { grouped ->
                    // Если есть кириллические серии, оставляем только их
                    if (grouped.keys.contains { it.containsCyrillic() }) {
                        // For example, series "A", "Б" and "В" leave only "Б" and "В". With no
                        // Cyrillic series, every group stays.
                        grouped.filter { it.key.containsCyrillic() }
                    } else {
                        grouped
                    }
                }
                .forEach { (series, notams) ->
                    items[series] = NotamSeriesItem(series, notams.count()) to
                            notams.sortedByDescending { it.startDate }.map { NotamItem(it) }
                }
        // Flattens the map: each section header is followed by its NOTAMs, newest start date
        // first, but only while that header is expanded.
        val resultList = mutableListOf<ListItem>()
        items.forEach { (_, itemsPair) ->
            resultList.add(itemsPair.first)
            if (itemsPair.first.isExpanded) resultList.addAll(itemsPair.second)
        }
        // Saved so onSectionClick can rebuild the list from these same groups.
        groupedNotams = items
        return resultList
    }

    private fun onError(throwable: Throwable) {
        // Network failures and other errors get different messages in the full-screen error view.
        if (networkConManager.isNetworkConnectionError(throwable)) {
            viewState.showErrorView(context.getString(R.string.network_connection_error))
        } else {
            viewState.showErrorView(context.getString(R.string.error_load_data_from_server))
        }
    }

    private fun setData(data: List<ListItem>) {
        // The list is empty only when the summary has no NOTAMs, since each series always adds its
        // header.
        if (data.isEmpty()) {
            viewState.showEmptyView()
        } else {
            viewState.showContent(data)
        }
    }

    fun onSectionClick(section: NotamSeriesItem) {
        if (groupedNotams == null) return
        val resultList = mutableListOf<ListItem>()
        // Replaces the header with a copy whose expanded flag is flipped and keeps its child list.
        // The !! throws if the clicked series is not in the current map.
        groupedNotams!![section.series] =
                NotamSeriesItem(section.series, section.childCount, !section.isExpanded) to
                        groupedNotams!![section.series]!!.second
        // Rebuilds the flat list in the same way as prepareData, now using the toggled header.
        groupedNotams!!.forEach { (_, itemsPair) ->
            resultList.add(itemsPair.first)
            if (itemsPair.first.isExpanded) resultList.addAll(itemsPair.second)
        }
        setData(resultList)
    }
}
