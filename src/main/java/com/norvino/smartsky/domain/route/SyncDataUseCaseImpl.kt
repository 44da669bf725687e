/*
 * Runs a remote sync and, on success, saves the returned routes and replaces the local user
 * waypoints before passing the same RoutesData downstream. Saving happens in doOnSuccess, so a
 * failed sync leaves local data as it was.
 */
package com.norvino.smartsky.domain.route

import com.norvino.smartsky.data.route.local.RouteLocalDataSource
import com.norvino.smartsky.data.route.remote.RouteRemoteDataSource
import com.norvino.smartsky.extensions.realm.useRealmTransaction
import com.norvino.smartsky.extensions.rx.wrapInAsyncTask
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import io.reactivex.Single

class SyncDataUseCaseImpl(
        private val localDataSource: RouteLocalDataSource,
        private val remoteDataSource: RouteRemoteDataSource
) : SyncDataUseCase {
    override fun invoke(): Single<RoutesData> {
        return remoteDataSource.sync()
                .doOnSuccess {
                    localDataSource.saveAll(it.routes)
                    // replace all stored user waypoints with the synced ones
                    useRealmTransaction { _ ->
                        where(UserWaypoint::class.java).findAll().deleteAllFromRealm()
                        // Deleting before inserting in one transaction drops every local waypoint
                        // that the remote set lacks.
                        insertOrUpdate(it.waypoints)
                    }
                }
                .wrapInAsyncTask()
    }
}
