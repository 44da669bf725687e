/*
 * Drives the route editor screen: it mirrors the route held by RouteManager into RouteEditorView
 * and turns dialog, picker, search and list events into route changes. Each route event from
 * RouteManager refreshes the item list, the take-off button, and the speed, altitude, fuel and
 * departure labels. Speed and altitude changes become a formatted query that RouteEditorHelper
 * turns into a list item. List edits go through RouteEditorHelper, and it reports changed cells
 * back to the view. The departure time is chosen in two steps, date then time, with the pending
 * value kept in departureTimeInMillis between them.
 */
package com.norvino.smartsky.ui.fragments.route.editor

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.widget.DatePicker
import android.widget.TimePicker
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.domain.route.SuggestionsSearchUseCase
import com.norvino.smartsky.extensions.date.dayOfMonth
import com.norvino.smartsky.extensions.date.gregorianCalendarUtc
import com.norvino.smartsky.extensions.date.month
import com.norvino.smartsky.extensions.date.year
import com.norvino.smartsky.extensions.rx.wrapInAsyncTask
import com.norvino.smartsky.models.fpl.AirportFplItem
import com.norvino.smartsky.models.fpl.FPLItemCell
import com.norvino.smartsky.models.fpl.FPLItem
import com.norvino.smartsky.models.fpl.FlightMode
import com.norvino.smartsky.models.fpl.FlightPlanSuggestion
import com.norvino.smartsky.models.fpl.FplItemAction
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.navdata.aeronautical.displayable.FeatureInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.Altitude
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.models.profile.fuel.FuelConsumption
import com.norvino.smartsky.models.profile.fuel.FuelConsumptionUnit
import com.norvino.smartsky.models.profile.fuel.FuelUnit
import com.norvino.smartsky.models.profile.fuel.FuelVolume
import com.norvino.smartsky.models.units.AltitudeUnits
import com.norvino.smartsky.models.units.SpeedUnits
import com.norvino.smartsky.navigation.route.RouteManager
import com.norvino.smartsky.ui.fragments.map.MapRouter
import com.norvino.smartsky.ui.fragments.route.RouteSuggestionHelper
import com.norvino.smartsky.ui.fragments.route.SpeedAltitudeParser
import com.norvino.smartsky.ui.fragments.route.procedure.AirportRoutePosition
import com.norvino.smartsky.utils.GeoUtils
import com.norvino.smartsky.utils.JsonUtils
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Date

@InjectViewState
class RouteEditorPresenter(
    private val context: Context,
    private val mapRouter: MapRouter,
    private val fplEditorHelper: RouteEditorHelper,
    private val suggestionsSearchUseCase: SuggestionsSearchUseCase,
    private val routeManager: RouteManager,
    private val routeSuggestionHelper: RouteSuggestionHelper
) : BasePresenter<RouteEditorView>(), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Shared by suggestion search, speed/altitude item creation and input confirmation, so
     * starting any of them cancels whichever is still pending.
     */
    private var searchSuggestionsDisposable: Disposable? = null

    private var routeDisposable: Disposable? = null


    /**
     * Holds the date picked in onDateSet until onTimeSet completes it. -1 means no date has been
     * picked yet.
     */
    private var departureTimeInMillis = -1L

    /**
     * Starts from gregorianCalendarUtc and moves it to the pending instant once one has been
     * picked.
     */
    private fun getDepartureDate(): Calendar {
        val calendar = gregorianCalendarUtc

        if (departureTimeInMillis != -1L) {
            calendar.timeInMillis = departureTimeInMillis
        }

        return calendar
    }

    private fun getCurrentRoute() = routeManager.currentRoute

    override fun onFirstViewAttach() {
        // Registered once per presenter, not on every attach, so a chosen suggestion is added a
        // single time.
        routeSuggestionHelper.setSelectedSuggestionListener { suggestion ->

            val fplItem = fplEditorHelper.createFplItem(suggestion)
            viewState.addFplItem(fplItem)
        }
    }

    override fun attachView(view: RouteEditorView?) {
        super.attachView(view)
        // Subscribes again on every attach. detachView disposes it, so only one subscription is
        // live while a view is attached.
        routeDisposable = routeManager.getRouteObservable()
            .subscribe { event -> onRouteChanged(event.route) }
            .disposeOnDestroy()
    }

    private fun onRouteChanged(route: FplRoute) {
        viewState.setTakeOffButtonState(route.isActive)
        viewState.setData(route.items)
        displaySpeedAltitude(route.cruiseSpeed, route.cruiseAltitude)
        displayFuel(route.fuelMax, route.fuelConsumption)
        displayDepartureTime(route.estimatedTimeDeparture)
    }

    private fun displayDepartureTime(estimatedTimeDeparture: Date?) {
        val title = JsonUtils.formatDate(estimatedTimeDeparture)
            ?: context.getString(R.string.estimated_time_departure)

        viewState.setDepartureTime(title)
    }

    fun onAirspeedClick() {
        val currentRoute = getCurrentRoute()
        val speed = currentRoute.cruiseSpeed?.value ?: 0
        val units = currentRoute.cruiseSpeed?.unit ?: SpeedUnits.KM_H

        // Entering 0 clears the cruise speed. The current altitude is passed along because one
        // query carries both values.
        viewState.showAirspeedDialog(speed, units) { results ->
            results.firstOrNull { it.tag == "airspeed" }?.let { result ->
                addSpeedAltitudeFplItem(
                    airspeed = if (result.value != 0) {
                        Airspeed(result.value, result.unit as SpeedUnits)
                    } else null,
                    altitude = getCurrentRoute().cruiseAltitude
                )
            }
        }
    }

    fun onAltitudeClick() {
        val currentRoute = getCurrentRoute()
        val altitude = currentRoute.cruiseAltitude?.value ?: 0
        val units = currentRoute.cruiseAltitude?.unit ?: AltitudeUnits.FT

        // Entering 0 clears the altitude. The current cruise speed is kept so the combined query
        // still carries it.
        viewState.showAltitudeDialog(altitude, units) { results ->
            results.firstOrNull { it.tag == "altitude" }?.let { result ->
                addSpeedAltitudeFplItem(
                    airspeed = getCurrentRoute().cruiseSpeed,
                    altitude = if (result.value != 0) {
                        Altitude(result.value, result.unit as AltitudeUnits)
                    } else null
                )
            }
        }
    }

    fun onFuelFeatureClick() {
        val currentRoute = getCurrentRoute()

        // Writes straight into the current route object rather than through RouteManager. A tag
        // missing from the results leaves that field unchanged, and 0 clears it.
        viewState.showFuelDialog(currentRoute.fuelMax, currentRoute.fuelConsumption) { results ->
            results.firstOrNull { it.tag == "fuel_volume" }?.let { result ->
                currentRoute.fuelMax = if (result.value != 0) {
                    FuelVolume(result.value, result.unit as FuelUnit)
                } else null
            }
            results.firstOrNull { it.tag == "fuel_consumption" }?.let { result ->
                currentRoute.fuelConsumption = if (result.value != 0) {
                    FuelConsumption(result.value, result.unit as FuelConsumptionUnit)
                } else null
            }
            displayFuel(currentRoute.fuelMax, currentRoute.fuelConsumption)
        }
    }

    /**
     * With both values set the label reads "max; consumption". With one value it shows just that
     * value. With neither it falls back to the generic fuel label.
     */
    private fun displayFuel(max: FuelVolume?, consumption: FuelConsumption?) {
        if (max != null && consumption != null) {
            val fuel = "${GeoUtils.formatFuel(max.value.toDouble(), max.uom, context)}; ${
                GeoUtils.formatFuelConsumption(consumption.value.toDouble(), consumption.uom, context)
            }"
            viewState.setFuel(fuel)
            return
        }

        val fuelMax = max?.let { GeoUtils.formatFuel(max.value.toDouble(), max.uom, context) }
        val fuelConsumption = consumption?.let { GeoUtils.formatFuelConsumption(consumption.value.toDouble(), consumption.uom, context) }
        viewState.setFuel(fuelMax ?: fuelConsumption ?: context.getString(R.string.fuel))
    }

    private fun addSpeedAltitudeFplItem(
        airspeed: Airspeed?,
        altitude: Altitude?
    ) {
        val query = SpeedAltitudeParser.formatSpeedAltitude(airspeed, altitude)
        // An empty formatted query adds no item.
        if (query.isEmpty()) return

        searchSuggestionsDisposable?.dispose()
        // A failed item creation is dropped and leaves the list as it was.
        searchSuggestionsDisposable = fplEditorHelper.createFplItem(query)
            .subscribe(
                { viewState.addSpeedAltitudeFplItem(it) },
                {}
            )
            .disposeOnDestroy()
    }

    fun onDepartureTimeClick() {
        val departureDate = getDepartureDate()
        // Opens the picker on the route's stored departure when there is one, else on the pending
        // or default date.
        getCurrentRoute().estimatedTimeDeparture?.let { departureDate.time = it }

        viewState.showDatePickerDialog(departureDate)
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val departureDate = getDepartureDate()
        // On the first pick, seed from the route's departure so its hour and minute survive. For
        // example, a departure at 10:30 on the 5th with the 7th picked becomes 10:30 on the 7th.
        if (departureTimeInMillis == -1L) {
            getCurrentRoute().estimatedTimeDeparture?.let { departureDate.time = it }
        }
        // Only year, month and day change here. The time fields stay as seeded.
        departureDate.set(year, month, dayOfMonth)
        departureTimeInMillis = departureDate.timeInMillis

        viewState.showTimePickerDialog(departureDate)
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Relies on the millis stored by onDateSet. Only hour and minute are replaced before the
        // result goes to RouteManager.
        val departureDate = getDepartureDate()
        departureDate.set(
            departureDate.year, departureDate.month, departureDate.dayOfMonth,
            hourOfDay, minute
        )
        departureTimeInMillis = departureDate.timeInMillis

        routeManager.setEstimatedTimeDeparture(departureDate.time)
    }

    fun findSuggestions(query: String) {
        searchSuggestionsDisposable?.dispose()

        // An empty query shows the hint instead of searching, after the earlier request has been
        // cancelled.
        if (query.isEmpty()) {
            routeSuggestionHelper.showSuggestionsHint()
            return
        }
        searchSuggestionsDisposable = suggestionsSearchUseCase(query).wrapInAsyncTask()
            .subscribe(this::onSearchComplete) { onSearchError() }
            .disposeOnDestroy()
    }

    private fun onSearchComplete(pointsInfo: List<FlightPlanSuggestion>) {
        routeSuggestionHelper.showSuggestions(pointsInfo)
    }

    private fun onSearchError() {
        // A failed search clears the list rather than leaving stale suggestions.
        routeSuggestionHelper.showSuggestions(listOf())
    }

    fun onInputConfirmed(input: String) {
        // Cancels any pending search so late suggestions cannot appear after the input is
        // confirmed. Each returned cell is added in order.
        searchSuggestionsDisposable?.dispose()
        fplEditorHelper.onInputConfirmed(input)
            .subscribe(
                { it.forEach { cell -> viewState.addFplItem(cell) } },
                {}
            )
            .disposeOnDestroy()
            .let { searchSuggestionsDisposable = it }
    }

    override fun detachView(view: RouteEditorView?) {
        routeDisposable?.dispose()
        searchSuggestionsDisposable?.dispose()
        super.detachView(view)
    }

    private fun onActionItemSelected(position: Int, action: FplItemAction) {
        when (action) {
            is FplItemAction.Details -> openObjectDetails(action.feature)
            is FplItemAction.DirectTo -> routeManager.flightMode = FlightMode.DirectTo(action.wayPoint)
            // Cursor positions sit between items. For the item at 3, forward moves the cursor to 4
            // and backward to 3.
            FplItemAction.MoveCursorForward -> viewState.moveCursor(position + 1)
            FplItemAction.MoveCursorBackward -> viewState.moveCursor(position)
            FplItemAction.Edit -> viewState.editFplItem(position)
            FplItemAction.Delete -> viewState.removeFplItem(position)
            is FplItemAction.Charts -> {
            }
            is FplItemAction.AddChartPlateOnMap -> {
            }
            is FplItemAction.Procedures -> onProceduresClick(position, action.airportPoint)
        }
    }

    private fun onProceduresClick(position: Int, airportFplItem: AirportFplItem) {
        // The first item counts as departure and the last as arrival. In a one-item route,
        // position 0 matches the first branch and gives DEPARTURE.
        val routePosition = when (position) {
            0 -> AirportRoutePosition.DEPARTURE
            getCurrentRoute().items.lastIndex -> AirportRoutePosition.ARRIVAL
            else -> AirportRoutePosition.INTERMEDIATE
        }

        // Passes a copy so edits in the dialog do not touch the route's item until
        // onProceduresResult applies them.
        viewState.showProceduresDialog(airportFplItem.copy(), routePosition)
    }

    private fun openObjectDetails(feature: FeatureInfo) {
        mapRouter.showDetailsFragment(feature, false)
    }

    fun onTakeOffButtonClick() {
        // The button toggles. An active route stops, a valid one starts routing after asking for
        // background location, and an invalid one shows a message and turns the button back off.
        if (getCurrentRoute().isActive) {
            routeManager.flightMode = FlightMode.None
        } else if (getCurrentRoute().isValid) {
            viewState.requestBackgroundLocationPermissions()
            routeManager.flightMode = FlightMode.Routing(1)
        } else {
            viewState.showToast("Маршрут должен содержать минимум две точки")
            viewState.setTakeOffButtonState(false)
        }
    }

    fun onFplItemClick(position: Int, cell: FPLItemCell) {
        viewState.showActionsMenu(position, cell.actions) {
            onActionItemSelected(position, it)
        }
    }

    fun onFplItemAdd(position: Int, fplItem: FPLItemCell) {
        // The cell must be an FPLItem, or the cast throws. Every cell the helper changes is
        // reported back with its index.
        fplEditorHelper.addFplItem(position, fplItem as FPLItem) { index, updatedCell ->
            onUpdateFplItemCell(index, updatedCell)
        }
    }

    fun onFplItemEdit(position: Int, fplItem: FPLItemCell) {
        fplEditorHelper.setFplItem(position, fplItem as FPLItem) { index, updatedCell ->
            onUpdateFplItemCell(index, updatedCell)
        }
    }

    fun onFplItemMove(fromPosition: Int, toPosition: Int) {
        fplEditorHelper.moveFplItem(fromPosition, toPosition) { index, updatedCell ->
            onUpdateFplItemCell(index, updatedCell)
        }
    }

    fun onFplItemRemove(position: Int) {
        fplEditorHelper.removeFplItem(position) { index, updatedCell ->
            onUpdateFplItemCell(index, updatedCell)
        }
    }

    private fun onUpdateFplItemCell(position: Int, cell: FPLItemCell) {
        viewState.updateFplItem(position, cell)
    }

    private fun displaySpeedAltitude(speed: Airspeed?, altitude: Altitude?) {
        val airspeedTitle = speed?.let { GeoUtils.formatAirspeed(it.value.toDouble(), it.unit, context) }
            ?: context.getString(R.string.cruise_airspeed)
        // The altitude value may itself be null, and then the generic label is shown as it is when
        // no altitude is set.
        val altitudeTitle = altitude?.let { it.value?.let { GeoUtils.formatAltitude(it.toDouble(), altitude.unit, context) } }
            ?: context.getString(R.string.altitude)

        viewState.setAirspeed(airspeedTitle)
        viewState.setAltitude(altitudeTitle)
    }


    fun showSuggestionOnKeyboardAppear(keyboardHeight: Int) {
        routeSuggestionHelper.onKeyboardAppear(keyboardHeight)
    }

    fun hideSuggestionOnKeyboardHide() {
        routeSuggestionHelper.onKeyboardHide()
    }

    fun onProceduresResult(intent: Intent) {
        // Returns quietly when the result carries no airport item.
        val airportFpl = intent.getParcelableExtra<AirportFplItem>("airportFplItem")
            ?: return

        routeManager.setProcedures(airportFpl)

        // Finds the item by id, because the returned item is a copy.
        val indexUpdatedItem = getCurrentRoute().items.indexOfFirst { it.id == airportFpl.id }
        viewState.updateFplItem(indexUpdatedItem, airportFpl)
    }
}
