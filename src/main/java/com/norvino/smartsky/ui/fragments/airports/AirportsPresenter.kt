/*
 * Drives the airports list screen: on view attach it loads the user's access and the airport
 * records once, caches the Realm results, filters them by either the search text or the filter
 * settings, and pushes them to the view. Later searches and filter changes re-run the filter on
 * the cached results without reloading. Clicking an airport either starts an install or opens its
 * chart, depending on access, running downloads, connectivity and update state. Download callbacks
 * and refresh feed the same view state. onFirstViewAttach must run before the rest, since it
 * injects the fields every other method reads.
 */
package com.norvino.smartsky.ui.fragments.airports

import android.content.Context
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.dagger.airports.AirportsFilterChangeListener
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.domain.airport.DeleteAirportUseCase
import com.norvino.smartsky.domain.airport.GetAirportsUseCase
import com.norvino.smartsky.domain.airport.SyncAirportsUseCase
import com.norvino.smartsky.domain.user.GetUserUseCase
import com.norvino.smartsky.domain.user.RefreshUserUseCase
import com.norvino.smartsky.extensions.isAvailable
import com.norvino.smartsky.extensions.realm.useRealmTransaction
import com.norvino.smartsky.extensions.rx.andThenSingle
import com.norvino.smartsky.extensions.rx.wrapInAsyncTask
import com.norvino.smartsky.installManagers.AirportsInstallManager
import com.norvino.smartsky.installManagers.SourceDownloadPresenter
import com.norvino.smartsky.installManagers.task.TaskState
import com.norvino.smartsky.models.airfields.AirfieldsFilterSettings
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.models.airfields.AirportsFilterSettingsProvider
import com.norvino.smartsky.models.airfields.schemes.SimpleFilter
import com.norvino.smartsky.models.user.Access
import com.norvino.smartsky.models.user.DownloadableDataAccess
import com.norvino.smartsky.network.baiservices.CommonBaiAPI
import com.norvino.smartsky.ui.activity.main.MainPresenter
import com.norvino.smartsky.utils.NetworkUtils
import io.reactivex.Single
import io.realm.Case
import io.realm.RealmQuery
import io.realm.RealmResults
import java.util.Date
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@InjectViewState
class AirportsPresenter : SourceDownloadPresenter<AirportsView, AirportsInstallManager>(), AirportsFilterChangeListener {

    @Inject
    lateinit var getAirportsUseCase: GetAirportsUseCase

    @Inject
    lateinit var getUserUseCase: GetUserUseCase

    @Inject
    lateinit var baiAPI: CommonBaiAPI

    @Inject
    lateinit var tabPresenter: MainPresenter

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var refreshUserUseCase: RefreshUserUseCase

    @Inject
    lateinit var syncAirportsUseCase: SyncAirportsUseCase

    @Inject
    lateinit var deleteAirportUseCase: DeleteAirportUseCase

    @Inject
    lateinit var fileUtils: FileUtils

    /**
     * Access entries keyed by uuid, merged from the airport and district lists; rebuilt on each
     * user load and read by onAirportItemClick.
     */
    private val airportsAccessMap = HashMap<String, DownloadableDataAccess>()
    /**
     * Cached unfiltered results; once set, fetchData reuses them, and invalidateList does nothing
     * while this is null.
     */
    private var airports: RealmResults<Airport>? = null
    /**
     * When non-blank, this replaces the filter settings entirely in applyFilter.
     */
    internal var searchQuery: String? = null
    private var filterSettings: AirfieldsFilterSettings? = null
    /**
     * Replaced with the install manager's map on each successful load; a uuid present here blocks
     * deleting that airport or opening it again.
     */
    private var activeDownloads = ConcurrentHashMap<String, TaskState>()
    var isSideSheetOpened = false
    /**
     * Airport to open after the next successful load; attachView prefills the search with it, and
     * openAirport clears it so it runs once.
     */
    internal var openAirportTask: OpenAirportTask? = null

    override fun onFirstViewAttach() {
        // Injection comes before super and the filter setup because those, and every later call,
        // read the injected fields.
        SmartSkyApp.getAirportsComponent().inject(this)
        super.onFirstViewAttach()
        initFilterSettings()
        showSideSheetOnStart()
    }

    override fun attachView(view: AirportsView?) {
        super.attachView(view)
        openAirportTask?.let {
            // Falls back to the name when the ICAO code is null.
            searchQuery = it.airport.icaoName ?: it.airport.name
            viewState.setSearchField(searchQuery)
        }
        // doAfterSuccess fires after the subscriber has shown the list and refreshed
        // activeDownloads, so the pending airport is opened against current download state and the
        // filled access map.
        val disposable = fetchData()
                .doAfterSuccess { openAirportTask?.let { openAirport(it) } }
                .map { applyFilter(it) }
                .subscribe(::onSuccessGetAirports, { onErrorFetchingData() })
        disposeOnDestroy(disposable)
    }

    private fun onErrorFetchingData() {
        viewState.showErrorMsg(context.getString(R.string.error_load_data_from_server))
    }

    private fun openAirport(openAirportTask: OpenAirportTask) {
        onAirportItemClick(openAirportTask.airport)
        this.openAirportTask = null
    }


    private fun fetchData(): Single<RealmResults<Airport>> {
        return airports?.let { Single.just(it) } ?: callGetAirportsUseCase()
    }

    /**
     * The user is loaded first so the access map is filled before the airports arrive; the cast is
     * needed because applyFilter calls where() on Realm results.
     */
    private fun callGetAirportsUseCase(): Single<RealmResults<Airport>> {
        return getUserUseCase
                .invoke()
                .doOnSuccess { setupAirportsAccessMap(it.access) }
                .flatMap { getAirportsUseCase.invoke() }
                .map { it as RealmResults<Airport> }
                .doOnSuccess { airports = it }
    }

    private fun onSuccessGetAirports(airports: RealmResults<Airport>) {
        viewState.showContent(airports)
        activeDownloads = installManager.getActiveDownloads()
        viewState.setTaskStates(activeDownloads)
    }

    private fun showSideSheetOnStart() {
        if (DisplayUtils.isTablet(context)) {
            isSideSheetOpened = true
            viewState.showSideSheet()
        }
    }

    private fun initFilterSettings() {
        filterSettings = AirportsFilterSettingsProvider.getFilterSettings(realm, context)
    }

    /**
     * A null access leaves the map empty but still pushes it to the view; a district entry with
     * the same uuid as an airport entry overwrites it.
     */
    private fun setupAirportsAccessMap(access: Access?) {
        airportsAccessMap.clear()
        access?.let {
            it.airportsAccess.forEach { airportsAccessMap[it.uuid] = it }
            it.airportsDistrictAccess.forEach { airportsAccessMap[it.uuid] = it }
        }
        viewState.setAirportsAccessMap(airportsAccessMap)
    }

    internal fun onSearchQuerySubmit(searchQuery: String): Boolean {
        this.searchQuery = searchQuery
        invalidateList()
        return true
    }

    private fun invalidateList() {
        airports?.let { setContentList(applyFilter(it)) }
    }

    private fun setContentList(filteredList: List<Airport>?) {
        // Both null and an empty result show the empty view.
        if (filteredList.isNullOrEmpty()) {
            viewState.showEmptyView()
        } else {
            viewState.showContent(filteredList)
        }
    }

    /**
     * Search and filters are exclusive: a query of only spaces falls through to the filter
     * settings, while any non-blank text ignores them. findAll runs synchronously on the cached
     * results.
     */
    private fun applyFilter(airports: RealmResults<Airport>): RealmResults<Airport> {
        val query = airports.where()
        return (searchQuery?.takeIf { !it.isBlank() }?.let { buildSearchQuery(query, it) }
                ?: buildFilterQuery(query, filterSettings)).findAll()
    }

    private fun buildSearchQuery(query: RealmQuery<Airport>, searchQuery: String): RealmQuery<Airport> {
        // Every clause is case-insensitive, so the lower- and upper-case icaoName variants match
        // the same rows as the first clause; the name is matched against the lower-cased copy in
        // nameInLowerCase.
        return query.contains("icaoName", searchQuery, Case.INSENSITIVE).or()
                .contains("nameInLowerCase", searchQuery.toLowerCase(), Case.INSENSITIVE).or()
                .contains("icaoName", searchQuery.toLowerCase(), Case.INSENSITIVE).or()
                .contains("icaoName", searchQuery.toUpperCase(), Case.INSENSITIVE)
    }

    private fun buildFilterQuery(query: RealmQuery<Airport>, filterSettings: AirfieldsFilterSettings?): RealmQuery<Airport> {
        // Without settings the query is returned untouched, so every airport is shown.
        if (filterSettings == null) return query
        // group 0: districts
        filterSettings.groupedFilters[0].asSequence()
                .filter { it.isChecked }
                .map { it.condition }
                .toList()
                .toTypedArray()
                .takeIf { it.isNotEmpty() }
                ?.let { query.`in`("district.uuid", it) }

        // group 1: airport types and flight rules
        filterSettings.groupedFilters[1].asSequence()
                .filter { it.isChecked }
                .groupBy { it.propertyName }
                .run {
                    get("type")
                            ?.mapNotNull {
                                // A dashed condition expands to both parts, so checked entries
                                // "A-B" and "C" yield in(type, [A, B, C]).
                                if (it.condition.contains("-"))
                                    it.condition.split("-").toTypedArray().toList()
                                else listOf(it.condition)
                            }
                            ?.flatMap { it }
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { query.`in`("type", it.toTypedArray()) }

                    get("flightRules")
                            ?.forEach {
                                // Each checked entry adds its own group, and successive groups are
                                // combined with Realm's implicit AND; conditions without a dash
                                // add nothing.
                                val splitCondition = it.condition.split("-").toTypedArray()
                                if (splitCondition.size >= 2) {
                                    query.beginGroup()
                                            .equalTo(it.propertyName, splitCondition[0], Case.INSENSITIVE).or()
                                            .equalTo(it.propertyName, splitCondition[1], Case.INSENSITIVE)
                                            .endGroup()
                                }
                            }
                }
        // group 2: airport state
        filterSettings.groupedFilters[2].forEach { filter ->
            when {
                // Unchecked keeps only airports whose accessExpiryDate is after now; checked adds
                // no condition.
                filter.propertyName.contains("isAvailable") -> {
                    if (!filter.isChecked) query.greaterThan("accessExpiryDate", Date())
                }
                filter.propertyName.contains("isDownloaded") -> {
                    // Checked requires at least one stored time slice; unchecked adds no
                    // condition.
                    if (filter.isChecked) query.isNotEmpty("localState.timeSlices")
                }
                // Any other property is required to be true only while its filter is checked.
                filter.isChecked -> query.equalTo(filter.propertyName, filter.isChecked)
            }
        }
        return query
    }

    internal fun cancelDownload(uuid: String) {
        installManager.onCancel(uuid)
    }

    internal fun onStarItemClick(airport: Airport, position: Int) {
        // The toggle is a Realm write, so it runs inside a transaction.
        useRealmTransaction { airport.localState.isStared = !airport.localState.isStared }
        // With the star filter on, only starred rows are listed, so the click must be an unstar
        // and the row leaves the list rather than being redrawn.
        val isStarFilterChecked = (filterSettings!!.filters.where()
                .equalTo("propertyName", "localState.isStared")
                .findFirst() as? SimpleFilter?)?.isChecked ?: false
        if (isStarFilterChecked) {
            viewState.notifyItemRemoved(position)
        } else {
            viewState.notifyItemChanged(position)
        }
    }

    internal fun deleteCharts(airport: Airport, position: Int) {
        // Deleting while this airport is downloading is refused.
        if (activeDownloads.containsKey(airport.uuid)) {
            viewState.showToast(context.getString(R.string.delete_failure_couse_download_running))
            return
        }
        val disposable = deleteAirportUseCase(airport.uuid).wrapInAsyncTask()
                .subscribe({
                    viewState.notifyItemChanged(position)
                    viewState.showToast(context.getString(R.string.success_delete, airport.name))
                }, {
                    viewState.showToast(R.string.delete_error)
                })
        disposeOnDestroy(disposable)
    }

    internal fun clearSearch() {
        searchQuery = null
    }

    internal fun onAirportItemClick(airport: Airport) {
        // Access is only checked when isExist() is false; airports that exist open or update
        // without an access check.
        if (!airport.isExist() && !airport.isAvailable(airportsAccessMap)) {
            tabPresenter.onDataAccessDenied()
            return
        }
        if (activeDownloads.containsKey(airport.uuid)) {
            viewState.showToast(R.string.download_already_running)
            return
        }
        when {
            // Branches are tried in order: a missing airport installs only when online, updates or
            // expiry reinstall only when online, and everything else, including an outdated
            // airport while offline, opens the chart.
            !airport.isExist() -> {
                if (NetworkUtils.isConnectionAvailable(context)) {
                    installManager.install(airport)
                } else
                    viewState.showToast(R.string.network_connection_error)
            }
            (airport.getHasUpdates() || airport.isExpired()) && NetworkUtils.isConnectionAvailable(context) -> {
                installManager.install(airport)
            }
            else -> viewState.openChart(airport)
        }
    }

    override fun onDownloadDataChanged(taskState: TaskState) {
        // Stage 2 redraws the whole list, stage 5 shows an error and then updates that airport's
        // row, and every other stage updates only that row.
        when (taskState.stage) {
            2 -> {
                viewState.notifyDataSetChange()
            }
            // download failed
            5 -> {
                viewState.showToast(R.string.error_downloading_file)
                viewState.updateDownloadProgress(taskState.uuid)
            }
            else -> {
                viewState.updateDownloadProgress(taskState.uuid)
            }
        }
    }

    internal fun clickFilterButton() {
        when {
            // Phones get a dialog; on tablets the side sheet toggles in place and its state is
            // kept here.
            !DisplayUtils.isTablet(context) -> viewState.showSideSheetDialog()
            else -> {
                isSideSheetOpened = !isSideSheetOpened
                viewState.setSideSheetVisibility(isSideSheetOpened)
            }
        }
    }

    override fun hideFilters() {
        // Keeps the tablet toggle state in step with a sheet closed from the filter side.
        isSideSheetOpened = false
        viewState.setSideSheetVisibility(isSideSheetOpened)
    }

    override fun onFilterChanged() {
        invalidateList()
    }

    fun refresh() {
        // Refreshes the user, syncs airports, then reloads; the reload Single is built here but
        // subscribed only after the sync completes, and it overwrites the cached airports and
        // access map. doOnEvent hides the spinner on success and on error.
        val refreshDisposable = refreshUserUseCase()
                .flatMapCompletable { syncAirportsUseCase() }
                .wrapInAsyncTask()
                .andThenSingle(callGetAirportsUseCase())
                .map { applyFilter(it) }
                .doOnEvent { _, _ -> viewState.setRefreshProgressVisible(false) }
                .subscribe(::onSuccessGetAirports, { viewState.showToast(R.string.error_load_data_from_server) })
        disposeOnDestroy(refreshDisposable)
    }


    /**
     * Holds the airport to open once data is loaded.
     */
    class OpenAirportTask(val airport: Airport)
}
