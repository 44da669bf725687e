/*
 * Contract for loading route data remotely, fully or by sync.
 */
package com.norvino.smartsky.data.route.remote

import com.norvino.smartsky.domain.route.RoutesData

import io.reactivex.Single

interface RouteRemoteDataSource {
    fun get():Single<RoutesData>
    fun sync():Single<RoutesData>
}
