/*
 * Contract for syncing routes and user waypoints with the remote side, emitting the synced data.
 */
package com.norvino.smartsky.domain.route

import io.reactivex.Single

interface SyncDataUseCase {
    operator fun invoke(): Single<RoutesData>
}
