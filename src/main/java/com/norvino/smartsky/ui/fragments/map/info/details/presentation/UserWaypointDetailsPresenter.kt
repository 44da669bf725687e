/*
 * Presents details for a user-created waypoint on top of the point-feature presenter. Dependencies
 * are injected from the map component at construction, and title and description come from the
 * waypoint info. Edit and delete actions are inserted ahead of the inherited show-location action
 * and act on the stored waypoint. That waypoint is loaded by uuid on first view attach, which then
 * sends an information list to the view state.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import android.content.Context
import android.content.res.Resources
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.navdata.aeronautical.displayable.UserWaypointInfo
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import com.norvino.smartsky.repository.UserWaypointsRepository
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.PropertyValueItem
import com.norvino.smartsky.ui.custom.ActionItem
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsView
import com.norvino.smartsky.utils.GeoUtils
import javax.inject.Inject

@InjectViewState
class UserWaypointDetailsPresenter(private val userWaypointInfo: UserWaypointInfo) :
    PointFeatureDetailsPresenter(userWaypointInfo) {

    @Inject
    lateinit var userWaypointRepository: UserWaypointsRepository

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var resources: Resources

    private lateinit var userWaypoint: UserWaypoint

    init {
        // Injection runs in init so the injected fields are set before any override reads them.
        SmartSkyApp.getMapComponent().inject(this)
    }

    override fun getTitle(): CharSequence = userWaypointInfo.name

    override fun getDescription(): CharSequence = when (userWaypointInfo.type) {
        UserWaypoint.Type.AIRPORT -> resources.getString(R.string.user_airport)
        UserWaypoint.Type.HELIPORT -> resources.getString(R.string.user_heliport)
        UserWaypoint.Type.WAYPOINT -> resources.getString(R.string.user_waypoint)
    }

    override fun getActions(): List<ActionItem> {
        val actionItems = mutableListOf<ActionItem>()

        // The inherited actions must include show-location; otherwise this is -1 and addAll below
        // throws.
        val topActionIndex = super.getActions().indexOfFirst { it.name == R.string.action_show_location }

        actionItems.add(ActionItem(R.string.action_edit_user_waypoint, R.drawable.ic_mode_edit_white_24dp) {
            // userWaypoint is read when the action runs, so it needs onFirstViewAttach to have run
            // first.
            mapPresenter.onUserWaypointEdit(userWaypoint)
        })
        actionItems.add(ActionItem(R.string.action_delete_user_waypoint, R.drawable.ic_delete_black_24dp) {
            mapPresenter.deleteUserWaypoint(userWaypoint)
        })

        return super.getActions().toMutableList().apply { addAll(topActionIndex, actionItems) }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A uuid with no stored waypoint fails fast here instead of leaving the actions without a
        // target.
        userWaypoint = userWaypointRepository.getUserWaypoint(userWaypointInfo.uuid) ?: throw IllegalStateException()

        val details = with(userWaypointInfo) {
            mutableListOf<ListItem>().apply {
                add(Section(R.string.information))
                add(
                    PropertyValueItem(
                        propertyRes = R.string.magnetic_variation,
                        value = GeoUtils.getMagneticDeclinationFormatted(coordinates)
                    )
                )
                add(
                    PropertyValueItem(
                        propertyRes = R.string.coordinates,
                        value = coordinates.toString()
                    )
                )
                // The notes subsection and its text are added only for a non-empty description.
                if (!description.isNullOrEmpty()) {
                    add(Subsection(R.string.notes))
                    add(SimpleTextItem(description))
                }
            }
        }

        (viewState as FeatureDetailsView).setDetails(details)
    }
}
