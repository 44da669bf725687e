/*
 * Screen navigation used by the map: search, nearby objects, feature details, NOTAMs, route views
 * and dialogs, meteo and sunrise calendar screens, settings, user waypoint create and edit dialogs
 * and chart plate dialogs. The edit and create dialogs also take a UserWaypointStoreDelegate.
 * handleBackPress returns a Boolean to its caller.
 */
package com.norvino.smartsky.ui.fragments.map

import com.norvino.smartsky.models.airfields.schemes.GeoreferencedSchemesCollection
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.meteo.MeteoSummaryMode
import com.norvino.smartsky.models.navdata.aeronautical.displayable.FeatureInfo
import com.norvino.smartsky.models.notam.NotamDesignatorType
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import com.norvino.smartsky.ui.dialogs.poi.UserWaypointStoreDelegate
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbySearchMode

interface MapRouter {

    fun showSearchFragment()

    fun showNearbyObjectsFragment(coordinates: Coordinates, mode: NearbySearchMode)

    /**
     * isBackEnabled is passed by the caller together with the feature to show.
     */
    fun showDetailsFragment(featureInfo: FeatureInfo, isBackEnabled: Boolean)

    fun showNotamsFragment(icaoCode: String, notamDesignatorType: NotamDesignatorType)

    fun showRouteFragment()

    fun closeRouteView()

    fun showRouteSelectionDialog()

    fun showMeteoFragment(icaoCode: String, mode: MeteoSummaryMode)

    fun showSunriseCalendarFragment(coordinates: Coordinates)

    fun showSettingsDialog()

    fun showEditUserWayPointDialog(userWaypoint: UserWaypoint, delegate: UserWaypointStoreDelegate)

    fun showCreateUserWayPointDialog(coordinates: Coordinates, delegate: UserWaypointStoreDelegate)

    fun showChartPlatesDialog(georeferencedSchemes: GeoreferencedSchemesCollection)

    fun handleCloseRouteFragment(callback: () -> Unit)

    fun closeInfoView()

    fun handleBackPress(): Boolean

    /**
     * String tags, one per screen or dialog opened through this router.
     */
    companion object {
        const val SEARCH_TAG = "search"
        const val DETAILS_TAG = "details"
        const val NOTAMS_TAG = "notams"
        const val ROUTE_TAG = "route"
        const val NEARBY_TAG = "nearby"
        const val METEO_TAG = "meteo"
        const val CALENDAR_TAG = "calendar"

        const val CHART_PLATES_DIALOG_TAG = "chart_plates_dialog"
        const val ROUTE_DIALOG_TAG = "route_dialog"
        const val SETTINGS_DIALOG_TAG = "settings_dialog"
    }

}
