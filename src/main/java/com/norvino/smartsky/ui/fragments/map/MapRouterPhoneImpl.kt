/*
 * Routes map screens on phones into two containers: the route screen goes into routeContainerId,
 * and nearby objects, feature details and search replace whatever is in infoContainerId. Each of
 * these four pushes is added to the back stack under its own name ("route", "nearby", "details",
 * "search"). The info methods call clearBackStackExclusive("route") first, so the route entry is
 * what they are stacked over. Sunrise calendar, NOTAMs and meteo use no container; they go through
 * showDialogFragment with their own tags. Every transaction uses commitAllowingStateLoss, so it
 * may run after state is saved, and that change can be lost on restore.
 */
package com.norvino.smartsky.ui.fragments.map

import android.content.Context
import android.os.Bundle

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.norvino.smartsky.extensions.android.clearBackStack
import com.norvino.smartsky.extensions.android.clearBackStackExclusive
import com.norvino.smartsky.extensions.android.showDialogFragment
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.meteo.MeteoSummaryMode
import com.norvino.smartsky.models.navdata.aeronautical.displayable.FeatureInfo
import com.norvino.smartsky.models.notam.NotamDesignatorType
import com.norvino.smartsky.ui.fragments.map.info.calendar.SunriseCalendarFragment
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsFragment
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsParams
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoFragment
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoParams
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsFragment
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyParams
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbySearchMode
import com.norvino.smartsky.ui.fragments.map.info.notam.NotamFragment
import com.norvino.smartsky.ui.fragments.map.info.notam.ViewNotamsParams
import com.norvino.smartsky.ui.fragments.map.search.MapSearchFragment
import com.norvino.smartsky.ui.fragments.route.RouteFragment

class MapRouterPhoneImpl(context: Context, fragmentManager: FragmentManager,
                         @IdRes private val routeContainerId: Int,
                         @IdRes private val infoContainerId: Int) : BaseMapRouter(context, fragmentManager) {

    override fun showRouteFragment() {
        // Runs before the transaction, so the new "route" entry is added only after clearBackStack
        // has run.
        fragmentManager.clearBackStack()

        // Only the route fragment gets a tag ("route") as well as a back stack name; the info
        // fragments below are untagged.
        val fragment = Fragment.instantiate(context, RouteFragment::class.java.name, Bundle())
        fragmentManager
                .beginTransaction()
                .replace(routeContainerId, fragment, "route")
                .addToBackStack("route")
                .commitAllowingStateLoss()
    }

    override fun showNearbyObjectsFragment(coordinates: Coordinates, mode: NearbySearchMode) {
        fragmentManager.clearBackStackExclusive("route")

        val arguments = Bundle().apply {
            // Coordinates and mode travel together as one Parcelable under "params"; the details,
            // NOTAM and meteo methods reuse the same key.
            putParcelable("params", NearbyParams(coordinates, mode))
        }
        val fragment = Fragment.instantiate(context, NearbyObjectsFragment::class.java.name, arguments)
        fragmentManager
                .beginTransaction()
                .replace(infoContainerId, fragment)
                .addToBackStack("nearby")
                .commitAllowingStateLoss()
    }

    override fun showDetailsFragment(featureInfo: FeatureInfo, isBackEnabled: Boolean) {
        // With back enabled the stack is left as it is, so the details entry lands on top of the
        // current info entry, such as a nearby list, and popping it returns there. Otherwise the
        // stack is first trimmed against "route", like the other info screens.
        if (!isBackEnabled) {
            fragmentManager.clearBackStackExclusive("route")
        }

        val arguments = Bundle().apply {
            putParcelable("params", FeatureDetailsParams(featureInfo, isBackEnabled))
        }
        val fragment = Fragment.instantiate(context, FeatureDetailsFragment::class.java.name, arguments)
        fragmentManager
                .beginTransaction()
                .replace(infoContainerId, fragment)
                .addToBackStack("details")
                .commitAllowingStateLoss()
    }

    override fun showSunriseCalendarFragment(coordinates: Coordinates) {
        val arguments = Bundle().apply {
            putParcelable("geopoint", coordinates)
        }
        // Shown as a dialog with tag "calendar", with no container id or back stack name here,
        // unlike the tablet router, which pushes it into its side panel.
        fragmentManager.showDialogFragment(context, SunriseCalendarFragment::class.java.name, "calendar", arguments)
    }

    override fun showSearchFragment() {
        fragmentManager.clearBackStackExclusive("route")

        // Search takes no parameters, so it gets an empty Bundle.
        val fragment = Fragment.instantiate(context, MapSearchFragment::class.java.name, Bundle())
        fragmentManager
                .beginTransaction()
                .replace(infoContainerId, fragment)
                .addToBackStack("search")
                .commitAllowingStateLoss()
    }

    override fun showNotamsFragment(icaoCode: String, notamDesignatorType: NotamDesignatorType) {
        val arguments = Bundle().apply {
            putParcelable("params", ViewNotamsParams(icaoCode, notamDesignatorType))
        }
        fragmentManager.showDialogFragment(context, NotamFragment::class.java.name, "notams", arguments)
    }

    override fun showMeteoFragment(icaoCode: String, mode: MeteoSummaryMode) {
        val arguments = Bundle().apply {
            putParcelable("params", MeteoParams(icaoCode, mode))
        }
        fragmentManager.showDialogFragment(context, MeteoFragment::class.java.name, "meteo", arguments)
    }
}
