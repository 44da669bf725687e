/*
 * Storage contract for user-defined waypoints: saving, lookup and deletion by uuid, full listing,
 * and queries returning UserWaypointInfo.
 */
package com.norvino.smartsky.repository

import com.norvino.smartsky.models.geojson.geometry.BoundingBox
import com.norvino.smartsky.models.navdata.aeronautical.displayable.UserWaypointInfo
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import io.reactivex.Observable

interface UserWaypointsRepository {

    fun saveUserWaypoint(point: UserWaypoint)

    fun getUserWaypoint(uuid: String): UserWaypoint?

    fun getAllUserWaypoints(): List<UserWaypoint>

    /**
     * Returns display info for waypoints inside the given box.
     */
    fun getUserWaypoints(bBox: BoundingBox): List<UserWaypointInfo>

    /**
     * Emits the full waypoint list as a stream.
     */
    fun getUserWaypointsObservable(): Observable<List<UserWaypoint>>

    fun deleteUserWaypoint(uuid: String)

    fun search(key: String): List<UserWaypointInfo>

    fun findAll(keys: Set<String>): List<UserWaypointInfo>
}
