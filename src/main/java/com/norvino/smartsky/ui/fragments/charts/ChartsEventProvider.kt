/*
 * Keeps the state behind an airport charts screen and tells observers when it changes. init loads
 * the user's chart group colours and positions, the stored favourites and the time slice
 * directories, then parses that slice's info.json into Scheme objects. Those schemes are indexed
 * by procedure name, filtered by search text and favourites, and grouped by type into
 * displayedCharts. Every change is published as a ChartsChangeEvent through a BehaviorSubject.
 * init must succeed before any other method is called, because the lateinit fields it fills are
 * read everywhere else.
 */
package com.norvino.smartsky.ui.fragments.charts

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.data.charts.FavouriteChartsLocalDataSource
import com.norvino.smartsky.domain.user.GetUserUseCase
import com.norvino.smartsky.extensions.add
import com.norvino.smartsky.extensions.getActualTimeSlicePath
import com.norvino.smartsky.extensions.getFollowTimeSlicePath
import com.norvino.smartsky.json.converters.SchemesTypeAdapter
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.models.airfields.schemes.Scheme
import com.norvino.smartsky.models.user.User
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.util.Locale

class ChartsEventProvider
constructor(
    private val getUserUseCase: GetUserUseCase,
    private val favouriteChartsLocalDataSource: FavouriteChartsLocalDataSource,
    private val fileManager: FileManager
) {

    // Set in init and later used as the key for storing favourites.
    lateinit var airport: Airport
    var isNegativeModeOn = false

    lateinit var actualTimeSlice: File
        private set
    // Null when no following slice path exists; onSwitchTimeSlice then does nothing.
    var followingTimeSlice: File? = null
        private set
    lateinit var selectedTimeSlice: File
        private set

    var chartGroupColorMap = mapOf<String, String>()
        private set
    // Keyed by scheme type; groupChartsByType uses it to order the groups.
    private var chartGroupPositionMap = mapOf<String, Int>()

    // Membership is checked with contains, so it depends on how Scheme defines equality.
    private var favouriteCharts = mutableListOf<Scheme>()
    var isFavouritesSelected = false
        private set

    var activeChart: Scheme? = null
        private set

    // Null turns the procedure filter off; search stores it in upper case.
    var userSearchInput: String? = null

    // Assigned as a side effect of getChartsList and reused by every later call to
    // initDisplayedCharts.
    private lateinit var allCharts: List<Scheme>
    private lateinit var chartsProceduresMap: Map<String, List<Scheme>>
    var displayedCharts = mapOf<String, List<Scheme>>()
        private set

    // Replays the latest event to each new subscriber.
    private val chartsObservable = BehaviorSubject.create<ChartsChangeEvent>()

    fun isActualTimeSliceSelected() = selectedTimeSlice.absolutePath == actualTimeSlice.absolutePath

    // The steps run in this order because each one reads fields set by the earlier ones. If any
    // step throws, the Single fails and the later steps are skipped. airport may already be
    // assigned at that point.
    fun init(airport: Airport): Single<User> {
        return getUserUseCase.invoke()
            .doOnSuccess { this@ChartsEventProvider.airport = airport }
            .doOnSuccess { user -> initChartsGroupSettings(user) }
            .doOnSuccess { initFavouritesUserCharts(airport) }
            .doOnSuccess { initTimeSlices(airport) }
            .doOnSuccess { selectedTimeSlice = actualTimeSlice }
            .doOnSuccess { initChartsList(selectedTimeSlice) }
            .doOnSuccess { chartsObservable.onNext(ChartsChangeEvent.NEW) }
    }

    // Throws when the user has no settings or no schemes list. If a type appears twice, associate
    // keeps the last entry.
    private fun initChartsGroupSettings(user: User) {
        chartGroupColorMap =
            user.settings?.schemes?.associate { it.type to it.color } ?: throw FileNotFoundException()
        chartGroupPositionMap =
            user.settings?.schemes?.associate { it.type to it.position } ?: throw FileNotFoundException()
    }

    private fun initFavouritesUserCharts(airport: Airport) {
        favouriteCharts = favouriteChartsLocalDataSource.getAll(airport.uuid).toMutableList()
    }

    private fun initTimeSlices(airport: Airport) {
        val chartsDirPath = fileManager.getAirportDir(airport.uuid).absolutePath
        // A missing actual slice fails init, while a missing following slice is allowed.
        actualTimeSlice = chartsDirPath.getActualTimeSlicePath() ?: throw FileNotFoundException()
        followingTimeSlice = chartsDirPath.getFollowTimeSlicePath()
    }

    private fun initChartsList(selectedTimeSlice: File) {
        val allCharts = getChartsList(selectedTimeSlice)
        initProceduresMap(allCharts)
        initDisplayedCharts(allCharts)
    }

    private fun getChartsList(timeSlice: File): List<Scheme> {
        val info = File(timeSlice, "info.json")
        allCharts = parseCharts(info)
        return allCharts
    }

    // reader.use closes the file even when parsing throws; a missing info.json throws from
    // FileReader.
    private fun parseCharts(info: File): List<Scheme> {
        val listType = object : TypeToken<List<Scheme>>() {}.type
        val reader = JsonReader(FileReader(info))
        val gson = GsonBuilder()
            .registerTypeAdapter(listType, SchemesTypeAdapter())
            .create()

        return reader.use { gson.fromJson<List<Scheme>>(it, listType) }
    }

    private fun initProceduresMap(allCharts: List<Scheme>) {
        // Keys are full procedure names plus the short keys built below. Schemes whose procedures
        // are null are left out of the index.
        val map = mutableMapOf<String, MutableList<Scheme>>()
        allCharts
            .filter { it.procedures != null }
            .forEach { scheme ->
                scheme.procedures.forEach { procedure ->
                    map.add(procedure, scheme)
                    // Matching procedures are also indexed by a short key: first four letters plus the last two characters
                    if (procedure.matches(REGEX)) {
                        // For example, "ABCDE1F" also gets the key "ABCD1F".
                        val name = procedure.substring(0, 4)
                        val rwy = procedure.substring(5, 7)
                        val adjustedKey = "$name$rwy"
                        map.add(adjustedKey, scheme)
                    }
                }
            }
        chartsProceduresMap = map
    }

    private fun initDisplayedCharts(allCharts: List<Scheme>) {
        displayedCharts = groupChartsByType(
            filterFavourites(
                filterByProcedures(allCharts)
            )
        )
        // The first chart of the first group in sorted order, or null when nothing is displayed.
        activeChart = displayedCharts.values.firstOrNull()?.getOrNull(0)
    }

    private fun filterByProcedures(allCharts: List<Scheme>): List<Scheme> {
        return if (userSearchInput != null) {

            val result = mutableSetOf<Scheme>()

            // Substring matching over every key, short keys included. The set drops a scheme that
            // matches several keys.
            chartsProceduresMap.forEach { entry ->
                if (entry.key.contains(userSearchInput!!)) {
                    result.addAll(entry.value)
                }
            }

            result.toList()
        } else {
            allCharts
        }
    }

    private fun filterFavourites(chartsList: List<Scheme>) =
        if (isFavouritesSelected) {
            getFavouriteChartsList(chartsList)
        } else {
            chartsList
        }

    private fun getFavouriteChartsList(chartsList: List<Scheme>) = chartsList.filter {
        favouriteCharts.contains(it)
    }

    // Groups without a configured position are placed last
    private fun groupChartsByType(chartsList: List<Scheme>): Map<String, List<Scheme>> =
        chartsList.sortedBy { it.name }.groupBy { it.type }.toSortedMap { o1: String, o2: String ->
            val byPosition = compareValues(
                chartGroupPositionMap[o1] ?: Int.MAX_VALUE,
                chartGroupPositionMap[o2] ?: Int.MAX_VALUE
            )
            if (byPosition != 0) byPosition else o1.compareTo(o2)
        }

    fun getFavouriteCharts() = favouriteCharts

    fun getChartsObservable(): Observable<ChartsChangeEvent> = chartsObservable

    // isNegativeModeOn is also publicly writable; only this path emits NEGATIVE.
    fun switchNegativeMode() {
        isNegativeModeOn = !isNegativeModeOn
        chartsObservable.onNext(ChartsChangeEvent.NEGATIVE)
    }

    // Swipe and select change the same field and differ only in the event they emit.
    fun swipe(chart: Scheme) {
        activeChart = chart
        chartsObservable.onNext(ChartsChangeEvent.SWIPE)
    }

    fun select(chart: Scheme) {
        activeChart = chart
        chartsObservable.onNext(ChartsChangeEvent.SELECT)
    }

    // Removing a favourite re-filters the displayed charts while the favourites filter is on,
    // while adding one does not. NEW is emitted only while the favourites filter is on.
    fun onClickStar(chart: Scheme) {
        if (favouriteCharts.contains(chart)) {
            removeFavouriteChart(chart)
        } else {
            addFavouriteChart(chart)
        }
        if (isFavouritesSelected) {
            chartsObservable.onNext(ChartsChangeEvent.NEW)
        }
    }

    private fun removeFavouriteChart(chart: Scheme) {
        favouriteCharts.remove(chart)
        // Persists the removal for the current airport.
        favouriteChartsLocalDataSource.remove(airport.uuid, chart)
        if (isFavouritesSelected) {
            initDisplayedCharts(allCharts)
        }
    }

    private fun addFavouriteChart(chart: Scheme) {
        favouriteCharts.add(chart)
        favouriteChartsLocalDataSource.add(airport.uuid, chart)
    }

    // Rebuilds from allCharts, so the search filter stays applied.
    fun onSwitchFavourites(isChecked: Boolean) {
        isFavouritesSelected = isChecked
        initDisplayedCharts(allCharts)
        chartsObservable.onNext(ChartsChangeEvent.NEW)
    }

    // Toggles between the actual and following slices. It parses the new slice's info.json again
    // and rebuilds the procedure index, keeping the search and favourites filters.
    fun onSwitchTimeSlice() {
        if (followingTimeSlice == null) return
        selectedTimeSlice = if (isActualTimeSliceSelected()) {
            followingTimeSlice!!
        } else {
            actualTimeSlice
        }
        initChartsList(selectedTimeSlice)
        chartsObservable.onNext(ChartsChangeEvent.NEW)
    }

    fun search(text: String?): Completable {
        // Nothing happens until the Completable is subscribed. Upper-casing uses the default
        // locale.
        return Completable.fromAction {
            userSearchInput = text?.uppercase(Locale.getDefault())
        }.doOnComplete {
            initDisplayedCharts(allCharts)
        }.doOnComplete {
            chartsObservable.onNext(ChartsChangeEvent.NEW)
        }
    }

    companion object {
        /**
         * matches needs the whole string to fit: five uppercase letters, a digit, then an
         * uppercase letter, so seven characters in all.
         */
        private val REGEX = Regex("[A-Z]{5}\\d[A-Z]")
    }

    // NEW means displayedCharts was rebuilt. The other values report a change of the active chart
    // or of negative mode.
    enum class ChartsChangeEvent {
        NEW, SWIPE, SELECT, NEGATIVE
    }

}
