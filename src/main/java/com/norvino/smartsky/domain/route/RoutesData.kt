/*
 * Holds the routes and user waypoints exchanged in a sync, serialised by Gson under the keys
 * routes and poi.
 */
package com.norvino.smartsky.domain.route

import com.google.gson.annotations.SerializedName
import com.norvino.smartsky.database.sqlite.app.entity.RouteEntity
import com.norvino.smartsky.models.userwaypoint.UserWaypoint

data class RoutesData(
        @SerializedName("routes")
        val routes: List<RouteEntity> = emptyList(),
        @SerializedName("poi")
        val waypoints: List<UserWaypoint> = emptyList()
) {
    /**
     * True only when both lists are empty.
     */
    val isEmpty: Boolean get() = routes.isEmpty() && waypoints.isEmpty()
}
