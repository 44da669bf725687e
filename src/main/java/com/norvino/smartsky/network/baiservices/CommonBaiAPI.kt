/*
 * Retrofit declarations for detaching data sources from a device and for fetching airports, map
 * boxes and navigation data.
 */
package com.norvino.smartsky.network.baiservices

import com.norvino.smartsky.data.navdata.RealmNavData
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.models.user.AddNewDeviceResponse

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CommonBaiAPI {

    /**
     * Returns a Call rather than an Rx type, so the caller executes or enqueues it; the header
     * labels the body application/json.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/data/detach/{deviceId}")
    fun detachSource(
        @Header("Authorization") authToken: String,
        @Path("deviceId") androidId: String,
        @Body sourceArray: RequestBody
    ): Call<AddNewDeviceResponse>

    @GET("/api/airport")
    fun getAirports(@Header("Authorization") authToken: String): Single<List<Airport>>

    @GET("/api/maps_box")
    fun getMaps(@Header("Authorization") authToken: String): Single<List<MapBox>>


    /**
     * Kotlin callers that omit version send version=ios in the query.
     */
    @GET("/api/navdata")
    fun getNavData(
        @Header("Authorization") authToken: String,
        @Query("version") version: String = "ios"
    ): Single<RealmNavData>
}
