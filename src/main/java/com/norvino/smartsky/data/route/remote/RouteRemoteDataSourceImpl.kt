/*
 * Fetches route data over the network, either as a full download or as a sync that uploads locally
 * gathered data, with both paths going through wrapInAsyncTask.
 */
package com.norvino.smartsky.data.route.remote

import com.norvino.smartsky.domain.route.RouteSyncDataProvider
import com.norvino.smartsky.domain.route.RoutesData
import com.norvino.smartsky.extensions.rx.wrapInAsyncTask
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.network.baiservices.RoutesDataApi

import io.reactivex.Single

class RouteRemoteDataSourceImpl(private val routesDataApi: RoutesDataApi,private val routeSyncDataProvider: RouteSyncDataProvider): RouteRemoteDataSource {

    private fun getSyncData() = routeSyncDataProvider.syncData

    /**
     * Built once on first use and then reused for every call on this instance.
     */
    private val credentials: String by lazy { CredentialsManager.getCredentials().basic() }

    override fun get(): Single<RoutesData> {
        return routesDataApi.getRoutesData(credentials).wrapInAsyncTask()
    }

    override fun sync(): Single<RoutesData> {
        val syncData = getSyncData()
        // When there is nothing to sync, this falls back to a plain get instead of sending empty
        // sync data.
        return if (syncData.isEmpty) get() else routesDataApi.syncRoutesData(credentials,syncData).wrapInAsyncTask()
    }
}
