/*
 * Declares Retrofit calls for the user's aircraft profiles: list, create, update, delete, bulk
 * synchronize and type search, each authorized by the caller's token header.
 */
package com.norvino.smartsky.network.baiservices.airrafts

import com.norvino.smartsky.models.profile.AircraftProfile
import com.norvino.smartsky.models.profile.AircraftType
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AircraftApi {
    /**
     * These paths lack a leading slash, so Retrofit resolves them against the base URL's path
     * rather than the host root as "/api/airport" does.
     */
    @GET("api/aircraft")
    fun getAll(@Header("Authorization") authToken: String): Single<List<AircraftProfile>>

    /**
     * Create and save take an already serialized RequestBody, so the JSON Content-Type header must
     * be fixed here.
     */
    @POST("api/aircraft")
    @Headers("Content-Type: application/json")
    fun create(@Header("Authorization") authToken: String, @Body requestBody: RequestBody): Completable

    @PUT("api/aircraft")
    @Headers("Content-Type: application/json")
    fun save(@Header("Authorization") authToken: String, @Body requestBody: RequestBody): Completable

    @DELETE("api/aircraft/{uuid}")
    fun delete(@Header("Authorization") authToken: String, @Path ("uuid") uuid: String): Completable

    /**
     * The list is serialized by the configured converter, and the raw Response is returned so
     * callers can read the status code and body themselves.
     */
    @PUT("api/aircraft/synchronize")
    @Headers("Content-Type: application/json")
    fun sync(@Header("Authorization") authToken: String, @Body requestBody: List<AircraftProfile>): Single<Response<ResponseBody>>

    @GET("api/aircraft/type")
    fun getTypes(@Header("Authorization") authToken: String, @Query("search") searchQuery: String): Single<List<AircraftType>>
}
