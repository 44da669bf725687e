/*
 * Shows a flight plan as a wrapping list of bubble items with an inline text input at the
 * adapter's cursor position, and passes every user action to RouteEditorPresenter, which answers
 * through the RouteEditorView methods below to change the list, labels and dialogs. setupView
 * wires things in order: the keyboard listener, then the adapter and list, then the buttons.
 * Keyboard visibility and the input's focus together decide when suggestions show and when the
 * empty-route hint is visible. The airspeed, altitude and fuel dialogs and the date and time
 * pickers report their results to the presenter, and the procedures screen reports back through
 * onActivityResult. onDestroyView hides the keyboard and suggestions and unregisters the keyboard
 * listener.
 */
package com.norvino.smartsky.ui.fragments.route.editor

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton

import androidx.recyclerview.widget.ItemTouchHelper

import butterknife.BindView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.flexbox.FlexboxLayoutManager
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.extensions.android.hideKeyboard
import com.norvino.smartsky.extensions.android.setVisibleOrGone
import com.norvino.smartsky.extensions.android.showKeyboard
import com.norvino.smartsky.extensions.date.dayOfMonth
import com.norvino.smartsky.extensions.date.hourOfDay
import com.norvino.smartsky.extensions.date.minute
import com.norvino.smartsky.extensions.date.month
import com.norvino.smartsky.extensions.date.year
import com.norvino.smartsky.models.fpl.AirportFplItem
import com.norvino.smartsky.models.fpl.FPLItem
import com.norvino.smartsky.models.fpl.FPLItemCell
import com.norvino.smartsky.models.fpl.FplItemAction
import com.norvino.smartsky.models.fpl.SpeedAltitudeFplItem
import com.norvino.smartsky.models.profile.fuel.FuelConsumption
import com.norvino.smartsky.models.profile.fuel.FuelVolume
import com.norvino.smartsky.models.units.AltitudeUnits
import com.norvino.smartsky.models.units.SpeedUnits
import com.norvino.smartsky.ui.adapters.FplItemAdapter
import com.norvino.smartsky.ui.adapters.decoration.SpacingItemDecoration
import com.norvino.smartsky.ui.adapters.gestures.ItemTouchHelperAdapter
import com.norvino.smartsky.ui.adapters.gestures.SimpleItemTouchHelperCallback
import com.norvino.smartsky.ui.custom.FlightPlanEditText
import com.norvino.smartsky.ui.custom.TouchyRecyclerView
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog
import com.norvino.smartsky.ui.dialogs.ValueUnitDialog
import com.norvino.smartsky.ui.fragments.route.RouteFragment
import com.norvino.smartsky.ui.fragments.route.procedure.AirportRoutePosition
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresActivity
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresParams
import com.norvino.smartsky.utils.ClipboardUtils
import com.norvino.smartsky.utils.keyboard.KeyboardVisibilityEvent
import com.norvino.smartsky.utils.permissions.requestBackgroundLocationPermissions
import com.norvino.smartsky.utils.permissions.shouldBackgroundLocationRational

import java.util.Calendar

import javax.inject.Inject

class RouteEditorFragment : BaseFragment(), RouteEditorView {

    /**
     * Dagger fills this field in onAttach, and providePresenter hands the same instance to the MVP
     * library.
     */
    @InjectPresenter @Inject
    lateinit var presenter: RouteEditorPresenter

    @BindView(R.id.routeElements)
    @JvmField var routeElementsView: TouchyRecyclerView? = null

    @BindView(R.id.clear)
    lateinit var clearButton: TextView

    @BindView(R.id.inputFplHint)
    @JvmField var inputFplHint: View? = null

    @BindView(R.id.airspeedButton)
    lateinit var airspeedButton: TextView

    @BindView(R.id.altitudeButton)
    lateinit var altitudeButton: TextView

    @BindView(R.id.ETDButton)
    lateinit var etdButton: TextView

    @BindView(R.id.fuelButton)
    lateinit var fuelButton: TextView

    @BindView(R.id.iconPasteCopiedText)
    lateinit var pasteCopiedTextButton: TextView

    @BindView(R.id.takeOffButton)
    lateinit var takeOffButton: ToggleButton

    /**
     * Set by the input's focus listener. onKeyboardAppear reads it, so suggestions only open when
     * the keyboard appears while the route input has focus.
     */
    private var inputViewInFocus = false
    private lateinit var fplItemAdapter: FplItemAdapter
    /**
     * Held so onDestroyView can remove the keyboard listener registered in setupKeyBoardListener.
     */
    private var keyBoardUnregister: KeyboardVisibilityEvent.Unregister? = null

    companion object {
        private const val PROCEDURES_REQUEST_CODE = 1000
    }

    /**
     * Finds the EditText laid out at the adapter's cursor position. It is null when that row is
     * not attached or is not an EditText, so every caller uses a safe call.
     */
    private val inputView: EditText?
        get() {
            val actualInputPosition = fplItemAdapter.cursorPosition
            return routeElementsView?.layoutManager?.findViewByPosition(actualInputPosition) as? EditText
        }

    @ProvidePresenter
    fun providePresenter(): RouteEditorPresenter {
        return presenter
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is already set when later lifecycle
        // steps ask providePresenter for it.
        SmartSkyApp.getRouteComponent().inject(this)
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result with data from the procedures screen reaches the presenter.
        // Cancelled or empty results are dropped.
        if (requestCode == PROCEDURES_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            presenter.onProceduresResult(data)
        }
    }

    override fun fragmentLayout(): Int {
        return R.layout.fragment_flight_plan_editor
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setupKeyBoardListener()
        setupFplItemsRecyclerView()
        setupButtonListeners()
    }

    private fun setupKeyBoardListener() {
        keyBoardUnregister = KeyboardVisibilityEvent.registerEventListener(activity) { isVisible, height ->
            if (isVisible) {
                onKeyboardAppear(height)
            } else {
                onKeyboardHide()
            }
        }
    }

    private fun onKeyboardAppear(keyboardHeight: Int) {
        // A keyboard that opens while the route input does not have focus triggers neither
        // suggestions nor a focus request.
        if (inputViewInFocus.not()) return
        presenter.showSuggestionOnKeyboardAppear(keyboardHeight)
        val inputView = inputView
        inputView?.requestFocus()
    }

    private fun onKeyboardHide() {
        // Closing the keyboard also hides the inline cursor. The hint comes back only if the route
        // has no items.
        fplItemAdapter.hideCursor()
        presenter.hideSuggestionOnKeyboardHide()
        inputFplHint?.setVisibleOrGone(fplItemAdapter.data.isEmpty())
    }

    private fun setupFplItemsRecyclerView() {
        initFplItemAdapter()
        routeElementsView?.layoutManager = FlexboxLayoutManager(context)
        routeElementsView?.run {
            val itemHorizontalMargin = resources.getDimensionPixelOffset(R.dimen.bubble_horizontal_margin)
            val itemVerticalMargin = resources.getDimensionPixelOffset(R.dimen.bubble_vertical_margin)
            addItemDecoration(SpacingItemDecoration(itemHorizontalMargin, itemVerticalMargin))
        }
        routeElementsView?.adapter = fplItemAdapter
        // A tap on empty space in the list, while no cursor is shown, turns the cursor on in the
        // adapter and then focuses it and opens the keyboard through showCursor.
        routeElementsView?.setOnNoChildClickListener {
            if (fplItemAdapter.isNeedDisplayCursor().not()) {
                fplItemAdapter.showCursor()
                showCursor()
            }
        }
        // Dragging is allowed in all four directions because FlexboxLayoutManager wraps items
        // across rows.
        val touchHelperCallback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(
                fplItemAdapter as ItemTouchHelperAdapter,
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        )
        val touchHelper = ItemTouchHelper(touchHelperCallback)
        touchHelper.attachToRecyclerView(routeElementsView)
    }

    private fun initFplItemAdapter() {
        val inputEventsListener: FlightPlanEditText.InputEventsListener = object : FlightPlanEditText.InputEventsListener {
            override fun onInputChanged(input: String) {
                presenter.findSuggestions(input)
            }

            override fun onInputConfirmed(input: String) {
                presenter.onInputConfirmed(input)
            }

            override fun onDeleteKeyClick() {
                // With the cursor at 0 there is no item before it. Otherwise the item just before
                // the cursor is removed, so a cursor at 3 removes item 2. This goes to this
                // fragment's removeFplItem, which changes the adapter without calling the
                // presenter.
                if (fplItemAdapter.cursorPosition == 0) return
                removeFplItem(fplItemAdapter.cursorPosition - 1)
            }
        }
        val fplItemListener: FplItemAdapter.FplItemListener = object : FplItemAdapter.FplItemListener {

            // The input's keyboard is closed before the presenter handles the tap.
            override fun onClick(position: Int, fplItem: FPLItemCell) {
                val inputView = inputView
                if (inputView != null) {
                    inputView.hideKeyboard()
                }
                presenter.onFplItemClick(position, fplItem)
            }

            override fun onLongPress() {
                val inputView = inputView
                if (inputView != null) {
                    inputView.hideKeyboard()
                }
            }

            override fun onAdd(position: Int, fplItem: FPLItemCell) {
                presenter.onFplItemAdd(position, fplItem)
            }

            override fun onEdit(position: Int, fplItem: FPLItemCell) {
                presenter.onFplItemEdit(position, fplItem)
            }

            override fun onMove(fromPosition: Int, toPosition: Int) {
                presenter.onFplItemMove(fromPosition, toPosition)
            }

            override fun onRemove(position: Int) {
                presenter.onFplItemRemove(position)
            }

        }
        val inputViewFocusListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            val editText = v as? EditText ?: return@OnFocusChangeListener
            inputViewInFocus = hasFocus
            if (hasFocus) {
                editText.showKeyboard()
            } else {
                editText.hideKeyboard()
            }
            inputFplHint?.let {
                // The hint shows only when the input is empty, unfocused, and the route has no
                // items. A half-typed entry or a single item keeps it hidden.
                val isHintVisible = editText.text.isEmpty() && hasFocus.not() && fplItemAdapter.data.isEmpty()
                it.setVisibleOrGone(isHintVisible)
            }
        }
        fplItemAdapter = FplItemAdapter(inputEventsListener, fplItemListener, inputViewFocusListener)
    }

    private fun setupButtonListeners() {
        pasteCopiedTextButton.setOnClickListener {
            // Clipboard text is handled like typed and confirmed input. A null paste does nothing.
            ClipboardUtils.paste(context)?.let { presenter.onInputConfirmed(it) }
        }
        clearButton.setOnClickListener { v: View ->
            v.hideKeyboard()
            fplItemAdapter.hideCursor()
            // Clearing is left to the parent RouteFragment. When the fragment has another parent,
            // the click only closes the keyboard and cursor.
            val parentFragment = parentFragment as? RouteFragment
            parentFragment?.clear()
        }
        airspeedButton.setOnClickListener { v: View ->
            v.hideKeyboard()
            presenter.onAirspeedClick()
        }
        altitudeButton.setOnClickListener { v: View ->
            v.hideKeyboard()
            presenter.onAltitudeClick()
        }
        etdButton.setOnClickListener { v: View ->
            v.hideKeyboard()
            presenter.onDepartureTimeClick()
        }
        fuelButton.setOnClickListener { v: View ->
            v.hideKeyboard()
            presenter.onFuelFeatureClick()
        }
        takeOffButton.setOnClickListener { v: View ->
            v.hideKeyboard()
            presenter.onTakeOffButtonClick()
        }
    }

    override fun setData(fplItems: List<FPLItem>) {
        fplItemAdapter.setData(fplItems)
        // After the list is replaced, the input is focused again if the adapter still shows the
        // cursor.
        if (fplItemAdapter.isDisplayedCursor()) {
            showCursor()
        }
        inputFplHint?.setVisibleOrGone(fplItems.isEmpty())
        clearButton.setVisibleOrGone(fplItems.isNotEmpty())
    }

    override fun setTakeOffButtonState(isChecked: Boolean) {
        takeOffButton.isChecked = isChecked
    }

    override fun showActionsMenu(itemPosition: Int, actions: List<FplItemAction>, clickListener: (FplItemAction) -> Unit) {
        // Does nothing when the item's view is not laid out.
        val menuOwner: View = routeElementsView?.layoutManager?.findViewByPosition(itemPosition) ?: return
        fplItemAdapter.highlightItem(itemPosition)
        val location = IntArray(2)
        menuOwner.getLocationOnScreen(location)
        val menuShowPos = Point(location[0], location[1])
        // The menu is placed 4 dp below the item's bottom edge in screen coordinates. For example,
        // an item at y 500 with height 80 on a display where 4 dp is 12 px puts the menu at y 592.
        menuShowPos.offset(0, menuOwner.height + DisplayUtils.convertDpToPx(4.0f))
        val menu = FPLItemActionsMenu(context, actions, clickListener)
        menu.dimEnabled = false
        // The highlight set above lasts until the menu is dismissed.
        menu.setOnDismissListener { fplItemAdapter.clearHighlight() }
        menu.showAtLocation(menuOwner, Gravity.NO_GRAVITY, menuShowPos)
    }

    override fun addSpeedAltitudeFplItem(fplItemCell: FPLItemCell) {
        // The new item goes in at index 1 when the route has at least two items, otherwise at
        // index 0. For [A, B] the position is 1; for [A] getOrNull(1) is null, so the position
        // falls back to 0. An empty list gives position 0 with no item there.
        var altAirportFplItem: FPLItemCell? = fplItemAdapter.data.getOrNull(1)
        var position = 1

        if (altAirportFplItem == null) {
            altAirportFplItem = fplItemAdapter.data.getOrNull(0)
            position = 0
        }

        // An existing SpeedAltitudeFplItem at that position is passed to adapter.edit before the
        // new one is inserted.
        if (altAirportFplItem is SpeedAltitudeFplItem) {
            fplItemAdapter.edit(position)
        }

        fplItemAdapter.addTo(fplItemCell, position)
        // The cursor is hidden after this insert, while addFplItem shows it again.
        fplItemAdapter.hideCursor()
        inputFplHint?.setVisibleOrGone(fplItemAdapter.data.isEmpty())
        clearButton.setVisibleOrGone(fplItemAdapter.data.isNotEmpty())
    }

    override fun addFplItem(fplItemCell: FPLItemCell) {
        fplItemAdapter.add(fplItemCell)
        showCursor()
        inputFplHint?.setVisibleOrGone(fplItemAdapter.data.isEmpty())
        clearButton.setVisibleOrGone(fplItemAdapter.data.isNotEmpty())
    }

    override fun updateFplItem(position: Int, fplItemCell: FPLItemCell) {
        fplItemAdapter.update(position, fplItemCell)
    }

    override fun removeFplItem(position: Int) {
        fplItemAdapter.remove(position)
        showCursor()
        inputFplHint?.setVisibleOrGone(fplItemAdapter.data.isEmpty())
        clearButton.setVisibleOrGone(fplItemAdapter.data.isNotEmpty())
    }

    override fun editFplItem(position: Int) {
        val editedItem = fplItemAdapter.edit(position)
        // The edited item's userInput is placed in the inline input, with the caret at its end.
        showCursor(editedItem.userInput)
        inputFplHint?.setVisibleOrGone(fplItemAdapter.data.isEmpty())
        clearButton.setVisibleOrGone(fplItemAdapter.data.isNotEmpty())
    }

    override fun moveCursor(position: Int) {
        fplItemAdapter.moveCursor(position)
        showCursor()
    }

    override fun showAirspeedDialog(airspeed: Int, unit: SpeedUnits, onSaveChanges: (List<ValueUnitDialog.Result>) -> Unit) {
        // The dialog lives in the child fragment manager with an empty tag. onSaveChanges gets the
        // dialog's results.
        ValueUnitDialog.createSpeedDialog(airspeed, unit, onSaveChanges).show(childFragmentManager, "")
    }

    private fun showCursor(text: String? = null) {
        // Posting to the list waits until layout has placed the input view, so inputView can be
        // found. The keyboard opens in a second post, after the text is set.
        routeElementsView?.post {
            inputView?.let { inputEditText ->
                inputEditText.setText(text)
                text?.let { inputEditText.setSelection(it.length) }
                inputEditText.post { inputEditText.showKeyboard() }
            }
        }
    }

    override fun showAltitudeDialog(altitude: Int, unit: AltitudeUnits, onSaveChanges: (List<ValueUnitDialog.Result>) -> Unit) {
        ValueUnitDialog.createAltitudeDialog(altitude, unit, onSaveChanges).show(childFragmentManager, "")
    }

    override fun showFuelDialog(max: FuelVolume?, consumption: FuelConsumption?, onSaveChanges: (List<ValueUnitDialog.Result>) -> Unit) {
        ValueUnitDialog.createFuelDialog(max, consumption, onSaveChanges).show(childFragmentManager, "")
    }

    override fun setAirspeed(airspeed: String) {
        airspeedButton.text = airspeed
    }

    override fun setAltitude(altitude: String) {
        altitudeButton.text = altitude
    }

    override fun setFuel(fuel: String) {
        fuelButton.text = fuel
    }

    override fun showDatePickerDialog(calendar: Calendar) {
        val year = calendar.year
        val month = calendar.month
        val day = calendar.dayOfMonth
        // The presenter is passed as the date listener, so the chosen date goes straight to it.
        DatePickerDialog(context, presenter as DatePickerDialog.OnDateSetListener?, year, month, day).show()
    }

    override fun showTimePickerDialog(calendar: Calendar) {
        val hour = calendar.hourOfDay
        val minute = calendar.minute
        // The final true selects 24-hour format. The chosen time goes straight to the presenter.
        TimePickerDialog(context, presenter as TimePickerDialog.OnTimeSetListener?, hour, minute, true).show()
    }

    override fun setDepartureTime(departureTime: String) {
        etdButton.text = departureTime
    }

    override fun showProceduresDialog(airportFplItem: AirportFplItem, airportPositionOnRoute: AirportRoutePosition) {
        val params = ProceduresParams(airportFplItem, airportPositionOnRoute)
        val intent = Intent(context, ProceduresActivity::class.java).apply {
            // The params travel as a Parcelable extra under "proceduresBundle". The result comes
            // back to onActivityResult with PROCEDURES_REQUEST_CODE.
            putExtra("proceduresBundle", params as Parcelable)
        }
        startActivityForResult(intent, PROCEDURES_REQUEST_CODE)
    }

    override fun requestBackgroundLocationPermissions() {
        // Before Android 10 (Q) there is no separate background location permission, so nothing
        // happens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return

        // This method only shows the rationale dialog. The actual request is made from that
        // dialog's OK button, and nothing is requested here when no rationale is needed.
        if (shouldBackgroundLocationRational()) {
            showBackgroundLocationRational()
        }
    }

    private fun showBackgroundLocationRational() {
        CustomAlertDialog.Builder(context, R.style.AlertDialogStyle)
            .setTitle(R.string.background_location_title)
            .setMessage(R.string.background_location_message)
            .setPositiveButton(android.R.string.ok) { _: DialogInterface?, _: Int ->
                requestBackgroundLocationPermissions { }
            }
            .create().show()
    }

    override fun onDestroyView() {
        // The keyboard and suggestions are closed while the input view still exists. The keyboard
        // listener is then removed so it cannot reach views after they are destroyed.
        inputView?.let { it.hideKeyboard() }
        presenter.hideSuggestionOnKeyboardHide()
        keyBoardUnregister?.unregister()
        super.onDestroyView()
    }
}
