/*
 * Hosts a runtime permission request in a dialog fragment and turns the system answer into a
 * PermissionsResult. requestPermissions stores a weak callback and the permission list before
 * showing the fragment, and onCreate then requests those permissions at once. The answer arrives
 * in onRequestPermissionsResult. It reports GRANTED only if every permission was granted and
 * DENIED otherwise, and it dismisses the fragment in either case.
 */
package com.norvino.smartsky.utils.permissions

import android.app.Dialog
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvino.smartsky.R
import java.lang.ref.WeakReference

class PermissionsDialogFragment : DialogFragment() {
    /**
     * Weak so the fragment does not keep the caller alive; if the caller has been collected, the
     * result is dropped.
     */
    private var callback: WeakReference<PermissionsCallback>? = null
    private var permissions: Array<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.UtilityDialogStyle)
        requestNecessaryPermissions()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Stops outside taps from closing the dialog before the answer arrives.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A single denial makes the whole result DENIED, as does an empty grantResults for a
        // non-empty request.
        if (grantResults.isEmpty() && !this.permissions.isNullOrEmpty()) {
            callback?.get()?.onPermissionsResult(PermissionsResult.DENIED)
            dismiss()
            return
        }
        // Empty grantResults with an empty or null request falls through to GRANTED.
        for (grantResult in grantResults) {
            if (grantResult != PERMISSION_GRANTED) {
                callback?.get()?.onPermissionsResult(PermissionsResult.DENIED)
                dismiss()
                return
            }
        }

        callback?.get()?.onPermissionsResult(PermissionsResult.GRANTED)
        dismiss()
    }

    private fun requestNecessaryPermissions() {
        // Below Android M, permissions are granted at install time, so GRANTED is reported without
        // asking; the same happens when no permissions were set.
        if (SDK_INT >= M && permissions != null) requestPermissions(
            permissions!!,
            PERMISSION_REQUEST_CODE
        )
        else {
            callback?.get()?.onPermissionsResult(PermissionsResult.GRANTED)
            dismiss()
        }
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE = 1000

        fun requestPermissions(
            fragmentManager: FragmentManager,
            permissions: Array<String>,
            callback: PermissionsCallback
        ): PermissionsDialogFragment {
            val fragment = PermissionsDialogFragment()
            fragment.callback = WeakReference(callback)
            fragment.permissions = permissions
            fragment.show(fragmentManager, null)
            return fragment
        }
    }
}
