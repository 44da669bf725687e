/*
 * Loads a weather summary for one ICAO code and one mode (TAF/METAR, SIGMET or GAMET) and turns it
 * into a flat list of section headers and message rows for MeteoView. onFirstViewAttach sets the
 * title and requests data through MeteoRemoteDataSource.get, while refreshData uses update. Both
 * paths feed onSuccess, which stores the summary, sets the last-update label, groups messages into
 * sections and renders them. The sections are kept in groupedMeteo, so onSectionClick can rebuild
 * the visible list without another request. Loading indicators start on a short timer that is
 * cancelled when the request finishes, so fast responses never show them.
 */
package com.norvino.smartsky.ui.fragments.map.info.meteo

import android.content.Context
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.extensions.date.isToday
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.extensions.rx.wrapInAsyncTask
import com.norvino.smartsky.models.meteo.MeteoData
import com.norvino.smartsky.models.meteo.MeteoSummary
import com.norvino.smartsky.models.meteo.MeteoSummaryMode
import com.norvino.smartsky.models.meteo.isActual
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.MeteoItem
import com.norvino.smartsky.ui.adapters.items.MeteoSectionItem
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

@InjectViewState
class MeteoPresenter(
    private val context: Context,
    private val meteoRemoteDataSource: MeteoRemoteDataSource,
    private val icaoCode: String,
    private val mode: MeteoSummaryMode,
    private val dateFormat: SimpleDateFormat,
    private val timeFormat: SimpleDateFormat
) : BasePresenter<MeteoView>() {

    /**
     * Sections from the last successful load; null until then, which setData shows as the empty
     * view.
     */
    private var groupedMeteo: List<Pair<MeteoSectionItem, List<MeteoItem>>>? = null
    private var meteoSummary: MeteoSummary? = null

    override fun onFirstViewAttach() {
        initTitle()
        // The loading view appears only if the request is still running after 200 ms; doOnEvent
        // disposes the timer on success and on error alike.
        val updateDelayTimer = delayUiTask { viewState.showLoading() }
        val getMeteoSummaryDisposable = meteoRemoteDataSource.get(icaoCode, mode)
            .wrapInAsyncTask()
            .doOnEvent { summary, error -> updateDelayTimer.dispose() }
            .subscribe(
                { meteoSummary -> onSuccess(meteoSummary) },
                { error -> onError(error) }
            )
        disposeOnDestroy(getMeteoSummaryDisposable)
    }

    private fun initTitle() {
        val title = when (mode) {
            MeteoSummaryMode.METAR -> "TAF/METAR"
            MeteoSummaryMode.SIGMET -> "SIGMET"
            MeteoSummaryMode.GAMET -> "GAMET"
        }
        viewState.setTitle("$title $icaoCode")
    }

    /**
     * Runs function on the main thread after delaySeconds, a value that is read as milliseconds;
     * the returned Disposable lets callers cancel it before it fires.
     */
    private fun delayUiTask(
        delaySeconds: Long = 200L,
        function: () -> Unit
    ): Disposable {
        val disposable = Completable.timer(delaySeconds, TimeUnit.MILLISECONDS)
            .observeOnMainThread()
            .subscribe { function() }
        return disposeOnDestroy(disposable)
    }

    private fun onSuccess(meteoSummary: MeteoSummary) {
        this.meteoSummary = meteoSummary
        setLastUpdateLabelState(meteoSummary)
        prepareData(meteoSummary)
        setData()
    }

    private fun onError(error: Throwable) {
        viewState.showErrorView()
    }

    private fun setLastUpdateLabelState(meteoSummary: MeteoSummary) {
        val lastUpdate = with(meteoSummary) {
            // An update from today shows the localized word for today in lower case followed by
            // the time; an older one shows only the date.
            if (updateDate.isToday()) {
                "${context.getString(R.string.today).toLowerCase(Locale.getDefault())} ${timeFormat.format(updateDate)}"
            } else {
                dateFormat.format(updateDate)
            }
        }
        viewState.setLastUpdateLabel(lastUpdate, meteoSummary.isActual(mode))
    }

    private fun prepareData(meteoSummary: MeteoSummary) {
        groupedMeteo = when (mode) {
            MeteoSummaryMode.METAR -> getMetarData(meteoSummary.meteoData)
            MeteoSummaryMode.SIGMET -> getSigmetData(meteoSummary.meteoData)
            MeteoSummaryMode.GAMET -> getGametData(meteoSummary.meteoData)
        }
    }

    /**
     * Adds the TAF section before the METAR section. A null list adds no section, but an empty
     * list still adds a header with count 0. For example, taf with two messages and metar null
     * gives one section whose header count is 2.
     */
    private fun getMetarData(meteoData: MeteoData): List<Pair<MeteoSectionItem, List<MeteoItem>>> {
        val groupedMeteo = mutableListOf<Pair<MeteoSectionItem, List<MeteoItem>>>()
        meteoData.taf?.let {
            val sectionHeader = MeteoSectionItem(context.getString(R.string.taf), it.size)
            val items = it.map { rawMessage -> MeteoItem(rawMessage) }
            groupedMeteo.add(Pair(sectionHeader, items))
        }
        meteoData.metar?.let {
            val sectionHeader = MeteoSectionItem(context.getString(R.string.metar), it.size)
            val items = it.map { rawMessage -> MeteoItem(rawMessage) }
            groupedMeteo.add(Pair(sectionHeader, items))
        }
        return groupedMeteo
    }

    /**
     * Uses the same grouping as getMetarData, with sections in the order airmet, ws, wv.
     */
    private fun getSigmetData(meteoData: MeteoData): List<Pair<MeteoSectionItem, List<MeteoItem>>> {
        val groupedMeteo = mutableListOf<Pair<MeteoSectionItem, List<MeteoItem>>>()
        meteoData.airmet?.let {
            val sectionHeader = MeteoSectionItem(context.getString(R.string.airmet), it.size)
            val items = it.map { rawMessage -> MeteoItem(rawMessage) }
            groupedMeteo.add(Pair(sectionHeader, items))
        }
        meteoData.ws?.let {
            val sectionHeader = MeteoSectionItem(context.getString(R.string.ws), it.size)
            val items = it.map { rawMessage -> MeteoItem(rawMessage) }
            groupedMeteo.add(Pair(sectionHeader, items))
        }
        meteoData.wv?.let {
            val sectionHeader = MeteoSectionItem(context.getString(R.string.wv), it.size)
            val items = it.map { rawMessage -> MeteoItem(rawMessage) }
            groupedMeteo.add(Pair(sectionHeader, items))
        }
        return groupedMeteo
    }

    private fun getGametData(meteoData: MeteoData): List<Pair<MeteoSectionItem, List<MeteoItem>>> {
        val groupedMeteo = mutableListOf<Pair<MeteoSectionItem, List<MeteoItem>>>()
        meteoData.gamet?.let {
            val sectionHeader = MeteoSectionItem(context.getString(R.string.gamet), it.size)
            val items = it.map { rawMessage -> MeteoItem(rawMessage) }
            groupedMeteo.add(Pair(sectionHeader, items))
        }
        return groupedMeteo
    }

    /**
     * Flattens the sections into one list: every header always appears, and its messages appear
     * only when isExpanded is true.
     */
    private fun setData() {
        val groupedMeteo = this.groupedMeteo
        when {
            groupedMeteo == null -> viewState.showEmptyView()
            else -> with(groupedMeteo) {
                val content = mutableListOf<ListItem>()
                forEach { (header, items) ->
                    content.add(header)
                    if (header.isExpanded) {
                        content.addAll(items)
                    }
                }
                when {
                    // The list is empty only when there are no sections, because every section
                    // contributes its header.
                    content.isEmpty() -> viewState.showEmptyView()
                    else -> viewState.showContent(content)
                }
            }
        }
    }

    fun refreshData() {
        // The refresh indicator waits 100 ms. Unlike the first load, an error here keeps the
        // current content and only shows a toast.
        val updateDelayTimer = delayUiTask(100) { viewState.setRefreshLoadingVisible(true) }
        val getMeteoSummaryDisposable = meteoRemoteDataSource.update(icaoCode, mode)
            .wrapInAsyncTask()
            .doOnEvent { _, _ ->
                updateDelayTimer.dispose()
                // The indicator is hidden on both success and error, even if the timer never
                // showed it.
                viewState.setRefreshLoadingVisible(false)
            }
            .subscribe(
                { meteoSummary -> onSuccess(meteoSummary) },
                { viewState.showToast(R.string.network_connection_error) }
            )
        disposeOnDestroy(getMeteoSummaryDisposable)
    }

    /**
     * Re-renders from groupedMeteo without a network call, so a changed isExpanded on a header
     * takes effect.
     */
    fun onSectionClick() {
        setData()
    }
}
