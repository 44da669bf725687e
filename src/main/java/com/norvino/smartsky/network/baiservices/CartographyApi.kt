/*
 * Retrofit declarations for fetching cartography metadata and streaming a time-slice download.
 */
package com.norvino.smartsky.network.baiservices

import com.norvino.smartsky.models.cartography.Cartography

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface CartographyApi {

    /**
     * No leading slash, so Retrofit resolves this path against the base URL's path rather than the
     * host root.
     */
    @GET("api/cartography")
    fun getCartography(
        @Header("Authorization") authToken: String
    ): Single<Cartography>

    @GET("api/cartography/timeslice/{uuid}/download")
    @Streaming
    fun downloadCartography(
        @Header("Authorization") authToken: String,
        @Path("uuid") timeSliceUuid: String,
        @Header("Range") bytesDownloaded: String,
        @Query("key") androidId: String
    ): Observable<Response<ResponseBody>>
}
