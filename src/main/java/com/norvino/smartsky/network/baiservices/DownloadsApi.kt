/*
 * Retrofit declarations for streamed downloads of nav data, raster maps and procedures kits, plus
 * a download confirmation. All four send the token as Authorization, and three pass androidId as
 * the key query parameter.
 */
package com.norvino.smartsky.network.baiservices

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface DownloadsApi {

    /**
     * Same path as MapsApi.setMapDownloaded, but returned as a Call that the caller runs itself.
     */
    @GET("/api/maps_box/{uuid}/{deviceId}/success")
    fun confirmDownload(
        @Header("Authorization") authToken: String,
        @Path("uuid") fileUuid: String,
        @Path("deviceId") deviceId: String
    ): Call<ResponseBody>

    @Streaming
    @GET("/api/navdata/timeslice/{uuid}/download")
    fun downloadNavData(
        @Header("Authorization") authToken: String,
        @Path("uuid") timeSliceUuid: String,
        @Query("key") androidId: String
    ): Observable<Response<ResponseBody>>

    /**
     * Range is sent as given, so a caller resuming after totalDownloaded bytes formats it as, for
     * example, bytes=2048-; airac goes in the query.
     */
    @Streaming
    @GET("/api/maps_box/download/{uuid}")
    fun downloadRasterMap(
        @Header("Authorization") authToken: String,
        @Path("uuid") fileUuid: String,
        @Query("airac") airac: String,
        @Header("Range") totalDownloaded: String,
        @Query("key") androidId: String
    ): Single<Response<ResponseBody>>

    @Streaming
    @GET("/api/procedures_kit/{uuid_timeslice}")
    fun downloadProceduresKit(
        @Header("Authorization") authToken: String,
        @Path("uuid_timeslice") timeSliceUuid: String,
        @Query("key") androidId: String
    ): Call<ResponseBody>
}
