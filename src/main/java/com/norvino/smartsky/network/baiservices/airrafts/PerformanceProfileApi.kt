/*
 * Declares Retrofit calls that create, update and delete performance profiles nested under one
 * aircraft, identified by that aircraft's UUID in the path.
 */
package com.norvino.smartsky.network.baiservices.airrafts

import io.reactivex.Completable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PerformanceProfileApi {
    @POST("api/aircraft/{uuid}/performance")
    @Headers("Content-Type: application/json")
    fun create(@Header("Authorization") authToken: String, @Path("uuid") aircraftUuid: String, @Body requestBody: RequestBody): Completable

    @PUT("api/aircraft/{uuid}/performance")
    @Headers("Content-Type: application/json")
    fun save(@Header("Authorization") authToken: String, @Path("uuid") aircraftUuid: String,  @Body requestBody: RequestBody): Completable

    /**
     * Deletion needs two path values: the owning aircraft's UUID first, then the performance
     * profile's own UUID.
     */
    @DELETE("api/aircraft/{aircraftUuid}/performance/{uuid}")
    fun delete(@Header("Authorization") authToken: String, @Path ("aircraftUuid") aircraftUuid: String, @Path("uuid") uuid: String): Completable
}
