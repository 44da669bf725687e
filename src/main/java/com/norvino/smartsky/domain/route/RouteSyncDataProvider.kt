/*
 * Builds the outgoing sync payload by pairing the routes the local data source returns for syncing
 * with every stored user waypoint whose isCompany field is false.
 */
package com.norvino.smartsky.domain.route

import com.norvino.smartsky.data.route.local.RouteLocalDataSource
import com.norvino.smartsky.extensions.realm.useRealmGetCopiedList
import com.norvino.smartsky.models.userwaypoint.UserWaypoint

class RouteSyncDataProvider(private val routeLocalDataSource: RouteLocalDataSource) {
    /**
     * Computed again on each read, so both queries run on every access.
     */
    val syncData: RoutesData
        get() {
            val routes = routeLocalDataSource.getAllToSync()
            val waypoints = useRealmGetCopiedList {
                where(UserWaypoint::class.java)
                        .equalTo("isCompany", false)
                        .findAll()
            }
            return RoutesData(routes, waypoints)
        }
}
