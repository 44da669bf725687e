/*
 * Makes sure device location services are on and reports the outcome to a one-shot callback.
 * requestLocationSettings creates and shows the fragment. Each onResume checks the setting: if it
 * is on, the fragment reports true and dismisses; if not, it shows an alert offering the system
 * location settings screen. Coming back from that screen resumes the fragment, so the check runs
 * again.
 */
package com.norvino.smartsky.utils.location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.norvino.smartsky.R
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog
import com.norvino.smartsky.utils.LocationUtils

class LocationSettingsDialogFragment : DialogFragment() {
    /**
     * Set only by requestLocationSettings; invoked with true or false, after which the fragment is
     * dismissed.
     */
    private var callback: ((Boolean) -> Unit)? = null

    private fun isLocationEnabled(): Boolean {
        // Without an attached context, the setting counts as off.
        val context: Context = this.context ?: return false
        return LocationUtils.isLocationSettingsEnable(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.UtilityDialogStyle)
    }

    override fun onResume() {
        super.onResume()

        if (isLocationEnabled()) onLocationSettingsEnabled()
        else requestSettings()
    }

    /**
     * The callback is invoked with true here, and with false when the user cancels the alert.
     */
    private fun onLocationSettingsEnabled() {
        callback?.invoke(true)
        dismiss()
    }

    private fun requestSettings() {
        val context = context ?: return

        val builder = CustomAlertDialog.Builder(context, R.style.AlertDialogStyle)
        val intent = Intent(ACTION_LOCATION_SOURCE_SETTINGS)
        val title = context.getString(R.string.open_settings_location)
        val msg = context.getString(R.string.turn_on_location_in_settings)
        builder.setTitle(title).setMessage(msg)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                startActivity(intent)
                dialog.dismiss()
            }.setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                // Cancel reports false and closes both the alert and this fragment.
                callback?.invoke(false)
                dismiss()
            }.create().show()
    }

    companion object {
        fun requestLocationSettings(activity: FragmentActivity, callback: (Boolean) -> Unit) {
            val fragment = LocationSettingsDialogFragment()
            fragment.callback = callback
            fragment.show(activity.supportFragmentManager, null)
        }
    }
}
