/*
 * Retrofit declarations for listing map boxes and reporting one as downloaded; both send the given
 * token as the Authorization header.
 */
package com.norvino.smartsky.network.baiapi

import com.norvino.smartsky.models.map.MapBox

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface MapsApi {

    @GET("/api/maps_box")
    fun getMaps(@Header("Authorization") authToken: String): Single<List<MapBox>>

    /**
     * Completes without parsing a body; fileUuid and deviceId fill the path.
     */
    @GET("/api/maps_box/{uuid}/{deviceId}/success")
    fun setMapDownloaded(
        @Header("Authorization") authToken: String,
        @Path("uuid") fileUuid: String,
        @Path("deviceId") deviceId: String
    ): Completable

}
