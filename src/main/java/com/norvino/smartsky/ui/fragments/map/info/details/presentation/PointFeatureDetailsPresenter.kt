/*
 * Adds the shared point behaviour to feature details presenters: the actions offered for a point
 * and keeping the map centred on it. The actions and the recentring go through the inherited
 * mapPresenter. The map is centred on the point's coordinates when the first view attaches and
 * again whenever the bottom sheet moves.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import com.norvino.smartsky.R
import com.norvino.smartsky.models.fpl.Waypoint
import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo
import com.norvino.smartsky.navigation.LocationManager
import com.norvino.smartsky.ui.custom.ActionItem
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsPresenter

import javax.inject.Inject

abstract class PointFeatureDetailsPresenter(
        private val pointInfo: PointInfo
) : FeatureDetailsPresenter(pointInfo) {

    @Inject
    lateinit var locationManager: LocationManager

    private fun isCurrentLocationEnable(): Boolean {
        return locationManager.lastKnownLocation != null
    }

    /**
     * Returns two or three actions in a fixed order: add to route, then direct-to only when a last
     * known location exists, then show location. Each route action wraps the point in a new
     * Waypoint when it is triggered.
     */
    override fun getActions(): List<ActionItem> {
        val actions = mutableListOf<ActionItem>()

        actions.add(ActionItem(R.string.action_add_point_to_route, R.drawable.ic_add_to_list_24dp) {
            mapPresenter.addPointToRoute(Waypoint(pointInfo))
        })

        if (isCurrentLocationEnable())
            actions.add(ActionItem(R.string.action_build_route_direct_to, R.drawable.ic_directions_outlined_24dp) {
                mapPresenter.buildRouteDirectTo(Waypoint(pointInfo))
            })

        actions.add(ActionItem(R.string.action_show_location, R.drawable.ic_go_to_location_24dp) {
            showLocation()
        })

        return actions
    }

    private fun showLocation() {
        mapPresenter.showLocation(pointInfo.coordinates)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showLocation()
    }

    /**
     * Recentring on every sheet movement keeps the point in view as the sheet covers more or less
     * of the map.
     */
    override fun onBottomSheetPositionChanged() {
        showLocation()
    }
}
