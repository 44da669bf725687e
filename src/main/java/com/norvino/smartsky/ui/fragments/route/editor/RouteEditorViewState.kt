/*
 * Relays every RouteEditorView and BaseView call to the attached views and records it as a command
 * in the Moxy command queue. Views that attach later receive the commands their strategy keeps.
 * Each override runs the same steps in order: build the command, let the queue's beforeApply run
 * the strategy, return if no view is attached, call every view, then run afterApply. The nested
 * command classes hold the arguments, a tag and a strategy class. Their apply method reissues the
 * call on one view when the queue replays it. The strategy passed to each command decides replay
 * at runtime, so it has to agree with the interface annotation for the same method.
 */
package com.norvino.smartsky.ui.fragments.route.editor

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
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

/**
 * mViews, hasNotView and mViewCommands come from MvpViewState. Every override reads them in the
 * order given above.
 */
class `RouteEditorView$$State` : MvpViewState<RouteEditorView>(), RouteEditorView {

    override fun setData(fplItems: List<FPLItem>) {
        val setDataCommand = SetDataCommand(fplItems)
        // beforeApply runs before the view check. Under OneExecutionStateStrategy this means the
        // list enters the queue even when no view is attached, and it is applied as soon as a view
        // attaches.
        mViewCommands.beforeApply(setDataCommand)

        // Returning here skips afterApply. A queued one-shot command stays in the queue until a
        // view attaches and the queue applies and finishes it.
        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setData(fplItems) }

        // afterApply lets OneExecutionStateStrategy remove the command, so the same list is not
        // delivered again on the next attach.
        mViewCommands.afterApply(setDataCommand)
    }

    override fun setTakeOffButtonState(isChecked: Boolean) {
        val setTakeOffButtonStateCommand = SetTakeOffButtonStateCommand(isChecked)
        // AddToEndSingleStrategy removes the earlier queued command of this kind before adding
        // this one. For example, calls with true and then false leave only false to be replayed.
        mViewCommands.beforeApply(setTakeOffButtonStateCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setTakeOffButtonState(isChecked) }

        mViewCommands.afterApply(setTakeOffButtonStateCommand)
    }

    override fun showActionsMenu(
        itemPosition: Int,
        actions: List<FplItemAction>,
        clickListener: (fplItemAction: FplItemAction) -> Unit
    ) {
        // The click listener is stored in the command. SkipStrategy adds nothing to the queue, so
        // the reference lives only for the length of this call.
        val showActionsMenuCommand = ShowActionsMenuCommand(itemPosition, actions, clickListener)
        mViewCommands.beforeApply(showActionsMenuCommand)

        if (hasNotView()) {
            return
        }

        // Every attached view gets the same listener instance, so a click in any of them calls
        // back with the chosen action.
        mViews.forEach { it.showActionsMenu(itemPosition, actions, clickListener) }

        mViewCommands.afterApply(showActionsMenuCommand)
    }

    override fun addSpeedAltitudeFplItem(fplItemCell: FPLItemCell) {
        // The add, update, remove, edit and cursor commands all use SkipStrategy. beforeApply and
        // afterApply change nothing in the queue for them, and a call made with no view attached
        // is simply discarded.
        val addSpeedAltitudeFplItemCommand = AddSpeedAltitudeFplItemCommand(fplItemCell)
        mViewCommands.beforeApply(addSpeedAltitudeFplItemCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.addSpeedAltitudeFplItem(fplItemCell) }

        mViewCommands.afterApply(addSpeedAltitudeFplItemCommand)
    }

    override fun addFplItem(fplItemCell: FPLItemCell) {
        val addFplItemCommand = AddFplItemCommand(fplItemCell)
        mViewCommands.beforeApply(addFplItemCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.addFplItem(fplItemCell) }

        mViewCommands.afterApply(addFplItemCommand)
    }

    override fun updateFplItem(position: Int, fplItemCell: FPLItemCell) {
        // The position and cell are passed to each view unchanged. A view that is detached at this
        // moment misses the update entirely.
        val updateFplItemCommand = UpdateFplItemCommand(position, fplItemCell)
        mViewCommands.beforeApply(updateFplItemCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.updateFplItem(position, fplItemCell) }

        mViewCommands.afterApply(updateFplItemCommand)
    }

    override fun removeFplItem(position: Int) {
        // A removal made while detached is dropped like the other list edits, so later positions
        // the presenter sends may not match what a newly attached view holds.
        val removeFplItemCommand = RemoveFplItemCommand(position)
        mViewCommands.beforeApply(removeFplItemCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.removeFplItem(position) }

        mViewCommands.afterApply(removeFplItemCommand)
    }

    override fun editFplItem(position: Int) {
        val editFplItemCommand = EditFplItemCommand(position)
        mViewCommands.beforeApply(editFplItemCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.editFplItem(position) }

        mViewCommands.afterApply(editFplItemCommand)
    }

    override fun moveCursor(position: Int) {
        // The cursor position is passed through without any bounds check here. Any range limit is
        // left to the view.
        val moveCursorCommand = MoveCursorCommand(position)
        mViewCommands.beforeApply(moveCursorCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.moveCursor(position) }

        mViewCommands.afterApply(moveCursorCommand)
    }

    override fun showAirspeedDialog(
        airspeed: Int,
        unit: SpeedUnits,
        onSaveChanges: (List<ValueUnitDialog.Result>) -> Unit
    ) {
        // The current airspeed, its unit and the save callback are captured together and passed to
        // every attached view in a single call.
        val showAirspeedDialogCommand = ShowAirspeedDialogCommand(airspeed, unit, onSaveChanges)
        mViewCommands.beforeApply(showAirspeedDialogCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showAirspeedDialog(airspeed, unit, onSaveChanges) }

        mViewCommands.afterApply(showAirspeedDialogCommand)
    }

    override fun showAltitudeDialog(
        altitude: Int,
        unit: AltitudeUnits,
        onSaveChanges: (List<ValueUnitDialog.Result>) -> Unit
    ) {
        val showAltitudeDialogCommand = ShowAltitudeDialogCommand(altitude, unit, onSaveChanges)
        mViewCommands.beforeApply(showAltitudeDialogCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showAltitudeDialog(altitude, unit, onSaveChanges) }

        mViewCommands.afterApply(showAltitudeDialogCommand)
    }

    override fun showFuelDialog(
        max: FuelVolume?,
        consumption: FuelConsumption?,
        onSaveChanges: (List<ValueUnitDialog.Result>) -> Unit
    ) {
        // max and consumption may be null. They are stored as nullable and handed to the view
        // unchanged.
        val showFuelDialogCommand = ShowFuelDialogCommand(max, consumption, onSaveChanges)
        mViewCommands.beforeApply(showFuelDialogCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showFuelDialog(max, consumption, onSaveChanges) }

        mViewCommands.afterApply(showFuelDialogCommand)
    }

    override fun setAirspeed(airspeed: String) {
        // The airspeed arrives as text that is already formatted. Only the latest string is kept,
        // so a recreated view shows the last airspeed set.
        val setAirspeedCommand = SetAirspeedCommand(airspeed)
        mViewCommands.beforeApply(setAirspeedCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setAirspeed(airspeed) }

        mViewCommands.afterApply(setAirspeedCommand)
    }

    override fun setAltitude(altitude: String) {
        // Altitude text follows the same rule as airspeed: each call replaces the previous queued
        // value.
        val setAltitudeCommand = SetAltitudeCommand(altitude)
        mViewCommands.beforeApply(setAltitudeCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setAltitude(altitude) }

        mViewCommands.afterApply(setAltitudeCommand)
    }

    override fun setFuel(fuel: String) {
        // Fuel text is replaced in the queue on each call, and the newest value is the one
        // replayed.
        val setFuelCommand = SetFuelCommand(fuel)
        mViewCommands.beforeApply(setFuelCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setFuel(fuel) }

        mViewCommands.afterApply(setFuelCommand)
    }

    override fun showDatePickerDialog(calendar: Calendar) {
        // The Calendar instance itself is stored and passed on. The view reads the same object, so
        // any change made to it before the view uses it is visible.
        val showDatePickerDialogCommand = ShowDatePickerDialogCommand(calendar)
        mViewCommands.beforeApply(showDatePickerDialogCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showDatePickerDialog(calendar) }

        mViewCommands.afterApply(showDatePickerDialogCommand)
    }

    override fun showTimePickerDialog(calendar: Calendar) {
        // The time picker follows the date picker: it is shown only to an attached view, and the
        // call is lost otherwise.
        val showTimePickerDialogCommand = ShowTimePickerDialogCommand(calendar)
        mViewCommands.beforeApply(showTimePickerDialogCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showTimePickerDialog(calendar) }

        mViewCommands.afterApply(showTimePickerDialogCommand)
    }

    override fun setDepartureTime(departureTime: String) {
        // The departure time text is replayed to a view that attaches later. Each call replaces
        // the previous one.
        val setDepartureTimeCommand = SetDepartureTimeCommand(departureTime)
        mViewCommands.beforeApply(setDepartureTimeCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setDepartureTime(departureTime) }

        mViewCommands.afterApply(setDepartureTimeCommand)
    }

    override fun showProceduresDialog(
        airportFplItem: AirportFplItem,
        airportPositionOnRoute: AirportRoutePosition
    ) {
        // The airport item and its route position travel together so the view can open the dialog
        // for that end of the route. Nothing is kept if no view is attached.
        val showProceduresDialogCommand =
            ShowProceduresDialogCommand(airportFplItem, airportPositionOnRoute)
        mViewCommands.beforeApply(showProceduresDialogCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showProceduresDialog(airportFplItem, airportPositionOnRoute) }

        mViewCommands.afterApply(showProceduresDialogCommand)
    }

    override fun requestBackgroundLocationPermissions() {
        val requestBackgroundLocationPermissionsCommand =
            RequestBackgroundLocationPermissionsCommand()
        // The permission request is issued only to a view attached now. A request made while
        // detached is not queued or repeated.
        mViewCommands.beforeApply(requestBackgroundLocationPermissionsCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.requestBackgroundLocationPermissions() }

        mViewCommands.afterApply(requestBackgroundLocationPermissionsCommand)
    }

    /**
     * Toasts use OneExecutionStateStrategy. A toast raised while detached waits in the queue, is
     * shown once on the next attach, and is then removed.
     */
    override fun showToast(messageId: Int) {
        val showToastCommand = ShowToastCommand(messageId)
        mViewCommands.beforeApply(showToastCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showToast(messageId) }

        mViewCommands.afterApply(showToastCommand)
    }

    override fun showToast(message: String) {
        // The String overload uses ShowToast1Command because the Int overload already uses the
        // name ShowToastCommand. Both commands carry the tag showToast.
        val showToastCommand = ShowToast1Command(message)
        mViewCommands.beforeApply(showToastCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showToast(message) }

        mViewCommands.afterApply(showToastCommand)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Progress visibility is one-shot here, unlike progress status and content visibility,
        // which are replayed. A recreated view does not get the last visibility back from this
        // queue.
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setProgressVisibilityCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setProgressVisibility(isVisible) }

        mViewCommands.afterApply(setProgressVisibilityCommand)
    }

    override fun setProgressStatus(status: String) {
        // The progress status text uses AddToEndSingleStrategy. The latest status is replayed to a
        // view that attaches later.
        val setProgressStatusCommand = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(setProgressStatusCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setProgressStatus(status) }

        mViewCommands.afterApply(setProgressStatusCommand)
    }

    override fun setContentVisibility(isVisible: Boolean) {
        // Content visibility is kept as the latest value. A view that reattaches is shown or
        // hidden to match the last call.
        val setContentVisibilityCommand = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setContentVisibilityCommand)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setContentVisibility(isVisible) }

        mViewCommands.afterApply(setContentVisibilityCommand)
    }

    /**
     * The tag is the method name, and the strategy class matches the interface annotation for
     * setData. apply hands the stored list to one view.
     */
    inner class SetDataCommand(val fplItems: List<FPLItem>) :
        ViewCommand<RouteEditorView>("setData", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.setData(fplItems)
        }
    }

    /**
     * Only the latest command of this kind stays in the queue, and apply replays its flag to a
     * view that attaches later.
     */
    inner class SetTakeOffButtonStateCommand(val isChecked: Boolean) :
        ViewCommand<RouteEditorView>(
            "setTakeOffButtonState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.setTakeOffButtonState(isChecked)
        }
    }

    /**
     * The command holds the position, the actions and the listener. With SkipStrategy it is only
     * built, never stored.
     */
    inner class ShowActionsMenuCommand(
        val itemPosition: Int,
        val actions: List<FplItemAction>,
        val clickListener: (fplItemAction: FplItemAction) -> Unit
    ) : ViewCommand<RouteEditorView>(
        "showActionsMenu",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.showActionsMenu(itemPosition, actions, clickListener)
        }
    }

    /**
     * The speed and altitude item has its own command and tag, separate from addFplItem, though
     * both carry a single FPLItemCell.
     */
    inner class AddSpeedAltitudeFplItemCommand(val fplItemCell: FPLItemCell) :
        ViewCommand<RouteEditorView>(
            "addSpeedAltitudeFplItem",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.addSpeedAltitudeFplItem(fplItemCell)
        }
    }

    inner class AddFplItemCommand(val fplItemCell: FPLItemCell) :
        ViewCommand<RouteEditorView>("addFplItem", SkipStrategy::class.java) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.addFplItem(fplItemCell)
        }
    }

    /**
     * The position and cell stay paired in one command, so apply repeats exactly the update that
     * was requested.
     */
    inner class UpdateFplItemCommand(val position: Int, val fplItemCell: FPLItemCell) :
        ViewCommand<RouteEditorView>("updateFplItem", SkipStrategy::class.java) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.updateFplItem(position, fplItemCell)
        }
    }

    inner class RemoveFplItemCommand(val position: Int) :
        ViewCommand<RouteEditorView>("removeFplItem", SkipStrategy::class.java) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.removeFplItem(position)
        }
    }

    inner class EditFplItemCommand(val position: Int) :
        ViewCommand<RouteEditorView>("editFplItem", SkipStrategy::class.java) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.editFplItem(position)
        }
    }

    inner class MoveCursorCommand(val position: Int) :
        ViewCommand<RouteEditorView>("moveCursor", SkipStrategy::class.java) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.moveCursor(position)
        }
    }

    /**
     * The airspeed dialog command keeps its value, unit and callback together for apply. Under
     * SkipStrategy it is never replayed.
     */
    inner class ShowAirspeedDialogCommand(
        val airspeed: Int,
        val unit: SpeedUnits,
        val onSaveChanges: (List<ValueUnitDialog.Result>) -> Unit
    ) : ViewCommand<RouteEditorView>(
        "showAirspeedDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.showAirspeedDialog(airspeed, unit, onSaveChanges)
        }
    }

    inner class ShowAltitudeDialogCommand(
        val altitude: Int,
        val unit: AltitudeUnits,
        val onSaveChanges: (List<ValueUnitDialog.Result>) -> Unit
    ) : ViewCommand<RouteEditorView>(
        "showAltitudeDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.showAltitudeDialog(altitude, unit, onSaveChanges)
        }
    }

    /**
     * max and consumption stay nullable here too, and apply passes them to the view unchanged.
     */
    inner class ShowFuelDialogCommand(
        val max: FuelVolume?,
        val consumption: FuelConsumption?,
        val onSaveChanges: (List<ValueUnitDialog.Result>) -> Unit
    ) : ViewCommand<RouteEditorView>(
        "showFuelDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.showFuelDialog(max, consumption, onSaveChanges)
        }
    }

    /**
     * AddToEndSingleStrategy makes this command the single queued airspeed entry until a newer one
     * replaces it.
     */
    inner class SetAirspeedCommand(
        val airspeed: String
    ) : ViewCommand<RouteEditorView>(
        "setAirspeed",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.setAirspeed(airspeed)
        }
    }

    inner class SetAltitudeCommand(
        val altitude: String
    ) : ViewCommand<RouteEditorView>(
        "setAltitude",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.setAltitude(altitude)
        }
    }

    inner class SetFuelCommand(
        val fuel: String
    ) : ViewCommand<RouteEditorView>(
        "setFuel",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.setFuel(fuel)
        }
    }

    /**
     * The command keeps a reference to the caller's Calendar rather than a snapshot taken at call
     * time.
     */
    inner class ShowDatePickerDialogCommand(
        val calendar: Calendar
    ) : ViewCommand<RouteEditorView>(
        "showDatePickerDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.showDatePickerDialog(calendar)
        }
    }

    inner class ShowTimePickerDialogCommand(
        val calendar: Calendar
    ) : ViewCommand<RouteEditorView>(
        "showTimePickerDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.showTimePickerDialog(calendar)
        }
    }

    /**
     * As the single queued departure time entry, this command is what a newly attached view
     * receives.
     */
    inner class SetDepartureTimeCommand(
        val departureTime: String
    ) : ViewCommand<RouteEditorView>(
        "setDepartureTime",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.setDepartureTime(departureTime)
        }
    }

    inner class ShowProceduresDialogCommand(
        val airportFplItem: AirportFplItem,
        val airportPositionOnRoute: AirportRoutePosition
    ) : ViewCommand<RouteEditorView>(
        "showProceduresDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.showProceduresDialog(airportFplItem, airportPositionOnRoute)
        }
    }

    /**
     * The command has no arguments, so every instance makes the same request. Under SkipStrategy
     * it is never queued.
     */
    inner class RequestBackgroundLocationPermissionsCommand :
        ViewCommand<RouteEditorView>(
            "requestBackgroundLocationPermissions",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.requestBackgroundLocationPermissions()
        }
    }

    /**
     * ShowToastCommand and ShowToast1Command share the tag showToast. OneExecutionStateStrategy
     * adds and removes each command object by itself, so two toasts queued while detached are both
     * shown.
     */
    inner class ShowToastCommand(val messageId: Int) : ViewCommand<RouteEditorView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.showToast(messageId)
        }
    }

    /**
     * apply calls the String overload of showToast, unlike ShowToastCommand, which calls the Int
     * overload.
     */
    inner class ShowToast1Command(val message: String) : ViewCommand<RouteEditorView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.showToast(message)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command once it has been applied, so the visibility
     * is not restored when a view attaches again.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<RouteEditorView>(
        "setProgressVisibility",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * The latest status string replaces any earlier queued one and is reapplied on every attach.
     */
    inner class SetProgressStatusCommand(val status: String) : ViewCommand<RouteEditorView>(
        "setProgressStatus",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest flag. For example, hiding and then showing the
     * content replays only the show.
     */
    inner class SetContentVisibilityCommand(val isVisible: Boolean) : ViewCommand<RouteEditorView>(
        "setContentVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RouteEditorView) {
            mvpView.setContentVisibility(isVisible)
        }
    }
}
