/*
 * Asks whether changes to the current route should be saved and lets the user edit the route's
 * name and note first. setupView fills the fields from RouteManager.currentRoute, and onResume
 * rewires the save button. A save with a valid name writes the name and note back to that route,
 * then reports true to the listener. Leaving without saving reports false.
 */
package com.norvino.smartsky.ui.fragments.route

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import butterknife.BindView

import com.google.android.material.textfield.TextInputLayout
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseDialogFragment
import com.norvino.smartsky.navigation.route.RouteManager
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog

import javax.inject.Inject

class RouteSaveChangesDialog : BaseDialogFragment() {

    companion object {
        const val TAG: String = "RouteSaveChangesDialog"
    }

    @BindView(R.id.route_name_input_layout)
    lateinit var textInputLayout: TextInputLayout
    @BindView(R.id.edit_route_name)
    lateinit var editRouteName: EditText
    @BindView(R.id.edit_route_note)
    lateinit var editRouteNote: EditText

    @Inject
    lateinit var routeManager: RouteManager

    private var listener: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection in onCreate makes routeManager available to the later view setup.
        SmartSkyApp.getRouteComponent().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is created empty; its title, content view and buttons are attached in
        // setupView.
        return CustomAlertDialog.Builder(context, R.style.AlertDialogStyle).create()
    }

    override fun fragmentLayout(): Int = R.layout.dialog_alert_route_close

    override fun setupView(view: View, savedInstanceState: Bundle?) {

        (dialog as CustomAlertDialog).apply {
            setTitle(R.string.dialog_route_name_title)
            setView(view)
            // The button is registered with no listener just so it exists; onResume gives the
            // button a click handler of its own.
            setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.save), null as? DialogInterface.OnClickListener?)
            setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.dont_save)) { _, _ ->
                closeWithoutSaving()
            }
        }

        routeManager.currentRoute.apply {
            editRouteName.setText(name)
            editRouteNote.setText(description)
        }
        // Tapping outside cancels the dialog without invoking the listener, because only the two
        // button paths call it.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onResume() {
        super.onResume()

        val dialog = dialog

        if (dialog is CustomAlertDialog) {

            // Set on the button itself so the dialog stays open when the name is invalid
            val positiveButton = (dialog as CustomAlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                onSaveButtonClick()
            }
        }
    }

    private fun onSaveButtonClick() {
        // Both inputs are trimmed, so a name made only of spaces counts as empty.
        val routeName = editRouteName.text.toString().trim()
        val routeNote = editRouteNote.text.toString().trim()

        if (!TextUtils.isEmpty(routeName)) {
            routeManager.currentRoute.apply {
                name = routeName
                description = routeNote
            }
            // The listener is invoked after currentRoute is updated, so it sees the new name and
            // note.
            listener?.invoke(true)
            dismiss()
        } else {
            // When the name is empty, the dialog stays open and shows the error under the name
            // field.
            textInputLayout.apply {
                isErrorEnabled = true
                error = resources.getString(R.string.dialog_user_defined_point_name_error)
            }
        }
    }

    private fun closeWithoutSaving() {
        listener?.invoke(false)
        dismiss()
    }

    fun setListener(listener: ((Boolean) -> Unit)) {
        this.listener = listener
    }
}
