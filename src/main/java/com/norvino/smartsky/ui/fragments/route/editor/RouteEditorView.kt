/*
 * Declares the route editor screen that a presenter drives. The screen covers route list updates
 * by position, a per-item actions menu, value dialogs for airspeed, altitude and fuel, date and
 * time pickers, procedure selection and a background location permission request. Each method's
 * StateStrategyType sets what happens to the call when no view is attached. The call is either
 * delivered once to the next view, kept as the latest value and replayed to every view that
 * attaches, or dropped.
 */
package com.norvino.smartsky.ui.fragments.route.editor

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.models.fpl.AirportFplItem
import com.norvino.smartsky.models.fpl.FPLItem
import com.norvino.smartsky.models.fpl.FPLItemCell
import com.norvino.smartsky.models.fpl.FplItemAction
import com.norvino.smartsky.models.profile.fuel.FuelConsumption
import com.norvino.smartsky.models.profile.fuel.FuelVolume
import com.norvino.smartsky.models.units.AltitudeUnits
import com.norvino.smartsky.models.units.SpeedUnits
import com.norvino.smartsky.ui.dialogs.ValueUnitDialog
import com.norvino.smartsky.ui.fragments.route.procedure.AirportRoutePosition
import java.util.Calendar

interface RouteEditorView : BaseView {

    /**
     * The list is delivered once and then leaves the command queue. A view that is recreated later
     * does not get it again, so the view has to keep the items it was given.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setData(fplItems: List<FPLItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTakeOffButtonState(isChecked: Boolean)

    /**
     * With SkipStrategy the menu and its click listener reach only a view that is attached at call
     * time. A call made while no view is attached is lost and must be issued again.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showActionsMenu(
        itemPosition: Int,
        actions: List<FplItemAction>,
        clickListener: (fplItemAction: FplItemAction) -> Unit
    )

    /**
     * These list edits are skipped when no view is attached, so a detached view never sees them.
     * Their positions refer to whatever list the view holds at that moment.
     */
    @StateStrategyType(SkipStrategy::class)
    fun addSpeedAltitudeFplItem(fplItemCell: FPLItemCell)

    @StateStrategyType(SkipStrategy::class)
    fun addFplItem(fplItemCell: FPLItemCell)

    @StateStrategyType(SkipStrategy::class)
    fun updateFplItem(position: Int, fplItemCell: FPLItemCell)

    @StateStrategyType(SkipStrategy::class)
    fun removeFplItem(position: Int)

    @StateStrategyType(SkipStrategy::class)
    fun editFplItem(position: Int)

    @StateStrategyType(SkipStrategy::class)
    fun moveCursor(position: Int)

    /**
     * The dialog callbacks use SkipStrategy, so a lambda passed here is never kept in the queue
     * past this call.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showAirspeedDialog(
        airspeed: Int,
        unit: SpeedUnits,
        onSaveChanges: (List<ValueUnitDialog.Result>) -> Unit
    )

    @StateStrategyType(SkipStrategy::class)
    fun showAltitudeDialog(
        altitude: Int,
        unit: AltitudeUnits,
        onSaveChanges: (List<ValueUnitDialog.Result>) -> Unit
    )

    @StateStrategyType(SkipStrategy::class)
    fun showFuelDialog(
        max: FuelVolume?,
        consumption: FuelConsumption?,
        onSaveChanges: (List<ValueUnitDialog.Result>) -> Unit
    )

    /**
     * The latest text is kept and replayed to a view that attaches later, so the header values
     * survive recreation of the view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAirspeed(airspeed: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAltitude(altitude: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFuel(fuel: String)

    @StateStrategyType(SkipStrategy::class)
    fun showDatePickerDialog(
        calendar: Calendar
    )

    @StateStrategyType(SkipStrategy::class)
    fun showTimePickerDialog(
        calendar: Calendar
    )

    /**
     * Like the airspeed, altitude and fuel texts, the departure time is replayed to a view that
     * attaches later, while the pickers that change it are shown only to an attached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDepartureTime(departureTime: String)

    @StateStrategyType(SkipStrategy::class)
    fun showProceduresDialog(airportFplItem : AirportFplItem, airportPositionOnRoute: AirportRoutePosition)

    @StateStrategyType(SkipStrategy::class)
    fun requestBackgroundLocationPermissions()

}
