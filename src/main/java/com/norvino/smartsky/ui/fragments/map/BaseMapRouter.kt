/*
 * Routes map-screen navigation through one FragmentManager: it opens the user waypoint, chart
 * plates, settings and route selection dialogs, and it trims the back stack around the entry named
 * "route". A back press pops the top entry, except when that entry is "route", where the pop waits
 * until the route fragment, found by the "route" tag, has finished its own close. The context is
 * passed along whenever a dialog fragment is created by class name.
 */
package com.norvino.smartsky.ui.fragments.map

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.norvino.smartsky.extensions.android.showAllowingStateLoss
import com.norvino.smartsky.extensions.android.showDialogFragment
import com.norvino.smartsky.extensions.android.clearBackStackExclusive
import com.norvino.smartsky.extensions.android.popBackStackInclusive
import com.norvino.smartsky.extensions.android.getLastBackStackEntry
import com.norvino.smartsky.models.airfields.schemes.GeoreferencedSchemesCollection
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import com.norvino.smartsky.ui.dialogs.SettingsDialog
import com.norvino.smartsky.ui.dialogs.charts.ChartsPlatesListDialog
import com.norvino.smartsky.ui.dialogs.poi.UserWayPointDialog
import com.norvino.smartsky.ui.dialogs.poi.UserWaypointStoreDelegate
import com.norvino.smartsky.ui.fragments.route.RouteFragment
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionDialogFragment

abstract class BaseMapRouter(protected val context: Context,
                             protected val fragmentManager: FragmentManager) : MapRouter {
    /**
     * Looked up by the "route" tag on every access, so it follows the fragment manager's current
     * contents; it is null when no fragment carries that tag.
     */
    private val routeFragment get() = fragmentManager.findFragmentByTag("route") as RouteFragment?

    override fun showEditUserWayPointDialog(userWaypoint: UserWaypoint, delegate: UserWaypointStoreDelegate) {
        // Edit and create share showUserWayPointDialog and differ only in the argument: an
        // existing waypoint under "user_point" here, bare coordinates under "coordinates" below.
        val arguments = Bundle().apply {
            putParcelable("user_point", userWaypoint)
        }
        showUserWayPointDialog(arguments, delegate)
    }

    override fun showCreateUserWayPointDialog(coordinates: Coordinates, delegate: UserWaypointStoreDelegate) {
        val arguments = Bundle().apply {
            putParcelable("coordinates", coordinates)
        }
        showUserWayPointDialog(arguments, delegate)
    }

    private fun showUserWayPointDialog(args: Bundle, delegate: UserWaypointStoreDelegate) {
        val dialog = DialogFragment.instantiate(
                context,
                UserWayPointDialog::class.java.name,
                args) as UserWayPointDialog

        // The delegate is set on the dialog instance rather than passed through the Bundle, before
        // the dialog is shown under the "UserPointDialog" tag.
        dialog.apply { setDelegate(delegate) }.showAllowingStateLoss(fragmentManager, "UserPointDialog")
    }

    override fun showChartPlatesDialog(georeferencedSchemes: GeoreferencedSchemesCollection) {

        fragmentManager.showDialogFragment(
                context,
                ChartsPlatesListDialog::class.java.name,
                "chart_plates_dialog",
                Bundle().apply {
                    putParcelable("plates_collection", georeferencedSchemes)
                })
    }

    override fun showSettingsDialog() {
        fragmentManager.showDialogFragment(context, SettingsDialog::class.java.name, "settings_dialog")
    }

    override fun showRouteSelectionDialog() {
        fragmentManager.showDialogFragment(context, RouteSelectionDialogFragment::class.java.name, "route_dialog")
    }

    override fun closeInfoView() {
        // Both close methods act on the back-stack entry named "route", the same name
        // handleBackPress checks.
        fragmentManager.clearBackStackExclusive("route")
    }

    override fun closeRouteView() {
        fragmentManager.popBackStackInclusive("route")
    }

    override fun handleBackPress(): Boolean {

        // An empty back stack returns false so the caller handles the back press; otherwise true
        // is returned whatever gets popped.
        if (fragmentManager.backStackEntryCount == 0) return false
        with(fragmentManager.getLastBackStackEntry()) {

            // route fragment is closed through its own close handler,
            // not via the default back stack pop
            if (this != null && name.equals("route")) {
                // The pop is passed as the callback, so the "route" entry leaves the stack only
                // after the route fragment's close finishes.
                handleCloseRouteFragment { fragmentManager.popBackStack() }
            } else {
                fragmentManager.popBackStack()
            }
        }

        return true
    }

    override fun handleCloseRouteFragment(callback: () -> Unit) {
        // let the route fragment close itself and run the callback from its close handler;
        // without a route fragment the callback runs right away
        if (routeFragment == null) {
            // With no fragment tagged "route" the callback runs at once; for example, a back press
            // on a "route" entry whose fragment is gone still pops that entry.
            callback()
        } else
            routeFragment?.close { callback() }
    }

}
