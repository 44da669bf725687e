/*
 * Reads and writes user waypoints in a Realm database through the useRealm helper functions, with
 * writes wrapped in transactions. Deletion only sets a flag, so most reads filter on isDeleted and
 * skip those records, while the lookup by uuid and the lookup by name set do not. The only state
 * kept between calls is the list held from the last full load.
 */
package com.norvino.smartsky.repository

import com.norvino.smartsky.extensions.info
import com.norvino.smartsky.extensions.realm.useRealm
import com.norvino.smartsky.extensions.realm.useRealmGetCopiedList
import com.norvino.smartsky.extensions.realm.useRealmGetDeepCopy
import com.norvino.smartsky.extensions.realm.useRealmTransaction
import com.norvino.smartsky.models.geojson.geometry.BoundingBox
import com.norvino.smartsky.models.navdata.aeronautical.displayable.UserWaypointInfo
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import io.reactivex.Observable
import io.realm.Case

class UserWaypointsRepositoryImpl : UserWaypointsRepository {

    /**
     * Only getAllUserWaypoints assigns this list, and no other method here reads it.
     */
    private var userWaypoints: List<UserWaypoint> = listOf()

    override fun getUserWaypoint(uuid: String): UserWaypoint? {

        // There is no isDeleted filter here, so a soft-deleted waypoint can still be returned, and
        // null comes back when no uuid matches.
        return useRealmGetDeepCopy {
            where(UserWaypoint::class.java)
                .equalTo("uuid", uuid)
                .findFirst()
        }
    }

    override fun getAllUserWaypoints(): List<UserWaypoint> {
        userWaypoints = useRealmGetCopiedList {
            val results = where(UserWaypoint::class.java)
                .equalTo("isDeleted", false)
                .findAllSorted("name")
            results
        }
        return userWaypoints
    }

    override fun getUserWaypoints(bBox: BoundingBox): List<UserWaypointInfo> {
        return useRealm {
            // The bounds are strict, so a waypoint lying exactly on an edge of the box is left
            // out. Soft-deleted waypoints are left out too.
            val results =
                where(UserWaypoint::class.java)
                    .equalTo("isDeleted", false)
                    .greaterThan("coordinates.latitude", bBox.lowerLeftLatitude)
                    .lessThan("coordinates.latitude", bBox.upperRightLatitude)
                    .greaterThan("coordinates.longitude", bBox.lowerLeftLongitude)
                    .lessThan("coordinates.longitude", bBox.upperRightLongitude)
                    .findAll()
            results.map { it.info }
        }
    }

    // Not backed by any source; emits nothing.
    override fun getUserWaypointsObservable(): Observable<List<UserWaypoint>> {
        return Observable.empty()
    }

    override fun search(key: String): List<UserWaypointInfo> {
        return useRealm {
            val result = where(UserWaypoint::class.java)
                .equalTo("isDeleted", false)
                .contains("name", key, Case.INSENSITIVE).findAll()
            // Names containing the key in any case match. At most the first 10 hits are kept.
            result.asSequence().take(10).map { it.info }.toList()
        }
    }

    override fun findAll(keys: Set<String>): List<UserWaypointInfo> {
        return useRealm {
            val query = where(UserWaypoint::class.java)
            // Names must match a key exactly. Soft-deleted waypoints are not filtered out, so they
            // can appear in the result.
            val result = query.`in`("name", keys.toTypedArray())
                .findAll()
            result.map { it.info }
        }
    }

    override fun saveUserWaypoint(point: UserWaypoint) {
        useRealmTransaction {
            // Writes the point, replacing any stored waypoint that has the same primary key.
            insertOrUpdate(point)
        }
    }

    // Marks the waypoint as deleted instead of removing it.
    override fun deleteUserWaypoint(uuid: String) {
        useRealmTransaction {
            where(UserWaypoint::class.java)
                .equalTo("uuid", uuid)
                .findFirst()
                ?.setDeleted()
        }
    }
}
