/*
 * Shows a form for creating or editing a user waypoint, with name, description, latitude,
 * longitude and a type chosen from a popup. init reads an existing waypoint or preset coordinates
 * from the arguments, and setupView fills the fields and title from them. The save action
 * validates the name and the coordinates, writes them into the waypoint and hands it to the
 * delegate. On phones the form sits in a full-screen dialog with a toolbar confirm button;
 * elsewhere it sits in an alert dialog whose save button is wired in onResume. Without a delegate
 * set through setDelegate, saving still closes the dialog but stores nothing.
 */
package com.norvino.smartsky.ui.dialogs.poi

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.widget.ListPopupWindow

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.models.Coordinate
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog
import com.norvino.smartsky.ui.custom.dialog.fullscreen.MaterialFullScreenDialog
import com.norvino.smartsky.utils.GeoUtils

import java.util.Date
import java.util.Locale

class UserWayPointDialog: BaseDialogFragment() {

    companion object
    {
        const val TAG = "UserPointDialog"

        // Argument keys read in init: USER_POINT holds a waypoint to edit, and COORDINATES holds a
        // position to prefill for a new one.
        const val USER_POINT = "user_point"
        const val COORDINATES = "coordinates"
    }

    @BindView(R.id.contentView)
    lateinit var contentView: View

    @BindView(R.id.edit_feature_name)
    lateinit var editFeatureName: EditText

    @BindView(R.id.edit_feature_description)
    lateinit var editFeatureDescription: EditText

    @BindView(R.id.edit_latitude)
    lateinit var editLatitude: EditText

    @BindView(R.id.edit_longitude)
    lateinit var editLongitude: EditText

    @BindView(R.id.typeSpinner)
    lateinit var typeSpinner: EditText

    private var point: UserWaypoint? = null
    private var coordinates: Coordinates? = null

    /**
     * Type applied on save; it starts as WAYPOINT and is replaced by the existing waypoint's type
     * or by a popup selection.
     */
    private var type: UserWaypoint.Type = UserWaypoint.Type.WAYPOINT

    private var delegate: UserWaypointStoreDelegate? = null
    /**
     * Becomes true only when an existing waypoint was passed in, and is forwarded to the delegate
     * together with the saved waypoint.
     */
    private var isEdited = false

    override fun fragmentLayout(): Int = R.layout.layout_user_waypoint_dialog_content

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Picks the dialog kind by device class; setupView relies on the dialog being either a
        // CustomAlertDialog or a MaterialFullScreenDialog.
        return if (DisplayUtils.isPhone(context)) MaterialFullScreenDialog(context)
        else CustomAlertDialog.Builder(context, R.style.AlertDialogStyle).create()
    }

    override fun init(args: Bundle) {
        point = args.getParcelable(USER_POINT)
        coordinates = args.getParcelable(COORDINATES)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {

        // An existing waypoint takes precedence over preset coordinates; each branch ends in its
        // title resource, edit or create, which becomes the title.
        val title = point?.let {
            isEdited = true
            type = it.type
            editLatitude.setText(GeoUtils.formatCoordinate(it.coordinates.latitude, Coordinate.LATITUDE))
            editLongitude.setText(GeoUtils.formatCoordinate(it.coordinates.longitude, Coordinate.LONGITUDE))
            editFeatureName.setText(it.name)
            editFeatureDescription.setText(it.description)
            editLatitude.requestFocus()
            typeSpinner.setText(resources.getNameFor(it.type).uppercase())
            R.string.dialog_user_waypoint_edit_title
        }  ?: run {
            // With preset coordinates the position is filled and focus goes to the name; with
            // neither, focus goes to latitude. The let block ends in a non-null Boolean, so the
            // elvis branch runs only when coordinates is null.
            coordinates?.let {
                editLatitude.setText(GeoUtils.formatCoordinate(it.latitude, Coordinate.LATITUDE))
                editLongitude.setText(GeoUtils.formatCoordinate(it.longitude, Coordinate.LONGITUDE))
                editFeatureName.requestFocus()
            } ?: editLatitude.requestFocus()
            typeSpinner.setText(resources.getNameFor(UserWaypoint.Type.WAYPOINT).uppercase())
            R.string.dialog_user_waypoint_create_title
        }

        typeSpinner.setOnClickListener {
            val adapterItems = listOf(UserWaypoint.Type.WAYPOINT, UserWaypoint.Type.HELIPORT, UserWaypoint.Type.AIRPORT)
            val popup = ListPopupWindow(requireContext()).apply {
                setAdapter(UserPointTypeAdapter(adapterItems))
                anchorView = typeSpinner
                // Selecting a row stores the type on the dialog, qualified with this because the
                // local name shadows the field, and shows its label, which getNameFor has already
                // uppercased.
                setOnItemClickListener { _, _, index, _ ->
                    val type = adapterItems[index]
                    val name = resources.getNameFor(type)
                    this@UserWayPointDialog.type = type
                    this@UserWayPointDialog.typeSpinner.setText(name)
                    dismiss()
                }
            }
            popup.show()
        }

        // Any dialog that is not a CustomAlertDialog is cast to the full-screen kind, matching the
        // two cases in onCreateDialog.
        when (val dialog = dialog) {
            is CustomAlertDialog -> setupAlert(dialog, title)
            else -> setupFullScreenDialog(dialog as MaterialFullScreenDialog, title)
        }
    }

    private fun setupFullScreenDialog(dialog: MaterialFullScreenDialog, title: Int) {
        dialog.toolbar.setTitle(title)
        dialog.confirmationButton.setOnClickListener { onSaveButtonClick() }
    }

    private fun setupAlert(alert: CustomAlertDialog, title: Int) {
        alert.apply {
            setTitle(title)
            setView(view)
            setCanceledOnTouchOutside(false)
            // The positive button gets no listener here; onResume attaches the save handler once
            // the button exists.
            setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.save), null as DialogInterface.OnClickListener?)
            setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel)) { _, _ -> cancel() }
        }
    }

    override fun onStart() {
        super.onStart()
        // Keeps the keyboard shown while the form is visible, and falls back to the activity
        // window when there is no dialog window.
        val window = dialog?.window ?: activity?.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun onResume() {
        super.onResume()
        when (val dialog = dialog) {
            is CustomAlertDialog -> {
                // Save clicks go through onSaveButtonClick, which dismisses only after both
                // validations pass, so an invalid entry leaves the form open with a field error.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener { onSaveButtonClick()  }
            }
            else -> {}
        }
    }

    fun setDelegate(delegate: UserWaypointStoreDelegate) {
        this.delegate = delegate
    }

    private fun hideKeyboard() {
        // Returns early when no view holds focus; it is called before dismiss, while the window
        // token is still in use.
        val focusedView = dialog?.window?.currentFocus ?: return
        (context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * The name is checked first, so a bad name stops the save before the coordinates are parsed.
     * When editing, the passed waypoint object itself is updated rather than a new one being
     * built. A description that trims to empty, such as three spaces, is stored as null.
     */
    private fun onSaveButtonClick() {
        val name = validateName() ?: return
        val coordinates = validateCoordinates() ?: return
        val description = editFeatureDescription.text.toString().trim()
        val feature = point ?: UserWaypoint()
        feature.name = name
        feature.modified = Date()
        feature.description = if (description.isEmpty()) null else description
        feature.type = type
        feature.setCoordinates(coordinates)
        delegate?.storeUserWaypoint(feature, isEdited)
        hideKeyboard()
        dismiss()
    }

    private fun validateName(): String? {
        val name = editFeatureName.text.toString().trim()
        // A name that trims to empty sets an error on the field and returns null; otherwise it is
        // uppercased in the default locale, so " alpha " becomes "ALPHA".
        return if (name.isNotEmpty()) name.uppercase(Locale.getDefault()) else {
            editFeatureName.error = context!!.getString(R.string.dialog_user_defined_point_name_error)
            null
        }
    }

    private fun validateCoordinates(): Coordinates? {
        // Keep the stored coordinates when the fields still show them unchanged
        val coordinates = point?.coordinates
        // The two field texts are joined with space, tab, space and compared, ignoring case, with
        // the stored coordinates' string form; only a match skips parsing.
        val text = "${editLatitude.text}" + " \t " + "${editLongitude.text}"
        if (coordinates != null && coordinates.toString().equals(text, true)) {
            return coordinates
        }

        // Each field is parsed on its own; the first that fails gets an error built from the
        // format message plus a fixed suffix, and the method returns null.
        val latitude = GeoUtils.parseCoordinate("${editLatitude.text}", Coordinate.LATITUDE) ?: run {
            editLatitude.error = getString(R.string.invalid_coordinates_format) + ".\nСм. пример"
            return null
        }
        val longitude = GeoUtils.parseCoordinate("${editLongitude.text}", Coordinate.LONGITUDE) ?: run {
            editLongitude.error = getString(R.string.invalid_coordinates_format) + ".\nСм. пример"
            return null
        }

        return Coordinates(latitude, longitude)
    }

}
