/*
 * Routes map screens on tablets into one side panel, sidePanelContainerId, where the route,
 * nearby, details, search, calendar, NOTAM and meteo screens replace one another. Each push is
 * added to the back stack under its own name. The nearby and details methods look up any fragment
 * already shown under their tag, turn off its transition flag and skip the slide-in, so swapping
 * one nearby or details screen for another does not animate like opening a new panel. Route,
 * nearby, search and non-back details clear the stack before pushing, while calendar, NOTAMs and
 * meteo stack on top of what is shown.
 */
package com.norvino.smartsky.ui.fragments.map

import android.content.Context
import android.os.Bundle

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.norvino.smartsky.R
import com.norvino.smartsky.extensions.android.clearBackStack
import com.norvino.smartsky.extensions.android.clearBackStackExclusive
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

class MapRouterTabletImpl(context: Context, fragmentManager: FragmentManager,
                          @IdRes private val sidePanelContainerId: Int) : BaseMapRouter(context, fragmentManager) {

    /**
     * Looked up by tag on every read rather than cached, so it reflects the fragment manager at
     * that moment; it is null when no fragment has tag "nearby".
     */
    private val nearbyFragment: NearbyObjectsFragment?
        get() = fragmentManager.findFragmentByTag("nearby") as NearbyObjectsFragment?

    private val detailsFragment: FeatureDetailsFragment?
        get() = fragmentManager.findFragmentByTag("details") as FeatureDetailsFragment?

    override fun showRouteFragment() {
        fragmentManager.clearBackStack()

        val fragment = Fragment.instantiate(context, RouteFragment::class.java.name, Bundle())
        // The arguments are enter, exit, popEnter and popExit. The route appears without
        // animation, the panel it covers fades out, that panel fades back in when the route is
        // popped, and the route itself leaves without animation.
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(0, R.anim.fade_out, R.anim.fade_in, 0)
                .replace(sidePanelContainerId, fragment, "route")
                .addToBackStack("route")
                .commitAllowingStateLoss()
    }

    override fun showNearbyObjectsFragment(coordinates: Coordinates, mode: NearbySearchMode) {
        // Captured before clearBackStackExclusive runs, so the checks below reflect whether a
        // nearby list was showing when the call was made.
        val nearbyFragment = nearbyFragment
        // Switches off the old fragment's own transition flag; what the flag does is up to
        // NearbyObjectsFragment.
        nearbyFragment?.enableTransitionAnimation = false
        fragmentManager.clearBackStackExclusive("route")

        val arguments = Bundle().apply {
            putParcelable("params", NearbyParams(coordinates, mode))
        }
        val fragment = Fragment.instantiate(context, NearbyObjectsFragment::class.java.name, arguments)
        // The enter animation is slide_enter_right only for a first nearby screen. When one was
        // already found, takeIf yields null and the elvis gives 0, so the new list appears in
        // place. For example, a null nearbyFragment gives slide_enter_right, and a non-null one
        // gives 0.
        fragmentManager
                .beginTransaction()
                .setCustomAnimations((R.anim.slide_enter_right).takeIf { nearbyFragment == null } ?: 0, R.anim.fade_out, R.anim.fade_in, R.anim.slide_exit_left)
                .replace(sidePanelContainerId, fragment, "nearby")
                .addToBackStack("nearby")
                .commitAllowingStateLoss()
    }

    override fun showDetailsFragment(featureInfo: FeatureInfo, isBackEnabled: Boolean) {
        // Read before the optional clear, as in the nearby case, so a details screen removed by
        // the clear still counts as already shown.
        val detailsFragment = detailsFragment
        if (!isBackEnabled) {
            fragmentManager.clearBackStackExclusive("route")
        }
        // The safe call runs only when a details fragment was found, and then the right side is
        // false, so this line only ever switches an existing fragment's flag off.
        detailsFragment?.enableTransitionAnimation = (detailsFragment == null)

        val arguments = Bundle().apply {
            putParcelable("params", FeatureDetailsParams(featureInfo, isBackEnabled))
        }
        val fragment = Fragment.instantiate(context, FeatureDetailsFragment::class.java.name, arguments)
        // Uses the same enter rule as nearby, sliding in only when no "details" fragment existed
        // beforehand. The tag set on replace is what the detailsFragment getter finds next time.
        fragmentManager
                .beginTransaction()
                .setCustomAnimations((R.anim.slide_enter_right).takeIf { detailsFragment == null } ?: 0, R.anim.fade_out, R.anim.fade_in, R.anim.slide_exit_left)
                .replace(sidePanelContainerId, fragment, "details")
                .addToBackStack("details")
                .commitAllowingStateLoss()
    }

    override fun showSunriseCalendarFragment(coordinates: Coordinates) {
        val arguments = Bundle().apply {
            putParcelable("geopoint", coordinates)
        }
        // Unlike the phone router, the calendar is a regular panel fragment pushed as "calendar"
        // over the current screen, with no clearing first.
        val fragment = Fragment.instantiate(context, SunriseCalendarFragment::class.java.name, arguments)
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_enter_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_exit_left)
                .replace(sidePanelContainerId, fragment)
                .addToBackStack("calendar")
                .commitAllowingStateLoss()
    }

    override fun showSearchFragment() {
        // Search trims the stack against "route" first and then always slides in, since it has no
        // existing-fragment check.
        fragmentManager.clearBackStackExclusive("route")

        val fragment = Fragment.instantiate(context, MapSearchFragment::class.java.name, Bundle())
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_enter_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_exit_left)
                .replace(sidePanelContainerId, fragment)
                .addToBackStack("search")
                .commitAllowingStateLoss()
    }

    override fun showNotamsFragment(icaoCode: String, notamDesignatorType: NotamDesignatorType) {
        val arguments = Bundle().apply {
            putParcelable("params", ViewNotamsParams(icaoCode, notamDesignatorType))
        }
        // NOTAMs stack over the current panel content without clearing, so back returns to the
        // screen they were opened from.
        val fragment = Fragment.instantiate(context, NotamFragment::class.java.name, arguments)
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_enter_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_exit_left)
                .replace(sidePanelContainerId, fragment)
                .addToBackStack("notams")
                .commitAllowingStateLoss()
    }

    override fun showMeteoFragment(icaoCode: String, mode: MeteoSummaryMode) {
        val arguments = Bundle().apply {
            putParcelable("params", MeteoParams(icaoCode, mode))
        }
        // Meteo follows the same pattern as NOTAMs: it always slides in, stays untagged and
        // returns to the previous panel on back.
        val fragment = Fragment.instantiate(context, MeteoFragment::class.java.name, arguments)
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_enter_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_exit_left)
                .replace(sidePanelContainerId, fragment)
                .addToBackStack("meteo")
                .commitAllowingStateLoss()
    }
}
