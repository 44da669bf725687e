/*
 * Declares one Retrofit call that fetches the navigation data bundle, authorized by the caller's
 * token.
 */
package com.norvino.smartsky.network.baiservices.navdata

import com.norvino.smartsky.data.navdata.RemoteNavData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface NavDataApi {
    @GET("/api/navdata")
    fun getNavData(@Header("Authorization") authToken: String) : Single<RemoteNavData>
}
