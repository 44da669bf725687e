/*
 * Wipes locally stored data. In one Realm transaction block, it deletes all routes, waypoints,
 * user waypoints, map state and procedures state, and it truncates the route local source. It then
 * recursively deletes the nav data, maps and charts library directories.
 */
package com.norvino.smartsky.utils

import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.route.local.RouteLocalDataSource
import com.norvino.smartsky.extensions.realm.useRealmTransaction
import com.norvino.smartsky.models.map.State
import com.norvino.smartsky.models.procedures.ProceduresState
import com.norvino.smartsky.models.route.Route
import com.norvino.smartsky.models.route.WayPoint
import com.norvino.smartsky.models.userwaypoint.UserWaypoint

import javax.inject.Inject

class ClearManager @Inject constructor(
        private val fileManager: FileManager,
        private val routeLocalDataSource: RouteLocalDataSource
) {

    fun clearData() {
        useRealmTransaction {
            where(Route::class.java).findAll().deleteAllFromRealm()
            routeLocalDataSource.truncate()
            where(WayPoint::class.java).findAll().deleteAllFromRealm()
            where(UserWaypoint::class.java).findAll().deleteAllFromRealm()
            where(State::class.java).findAll().deleteAllFromRealm()
            where(ProceduresState::class.java).findAll().deleteAllFromRealm()
        }
        // The three directories are removed one after another, after the database block has
        // finished.
        FileUtils.deleteRecursive(fileManager.navDataRootDir)
        FileUtils.deleteRecursive(fileManager.mapsRootDir)
        FileUtils.deleteRecursive(fileManager.chartsLibraryRootDir)
    }
}
