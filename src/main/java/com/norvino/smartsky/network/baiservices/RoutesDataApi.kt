/*
 * Retrofit declarations that read the stored routes and push local RoutesData with PUT, parsing
 * the server's RoutesData from the reply.
 */
package com.norvino.smartsky.network.baiservices

import com.norvino.smartsky.domain.route.RoutesData

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT

interface RoutesDataApi {

    @GET("/api/routes")
    @Headers("Content-Type: application/json")
    fun getRoutesData(@Header("Authorization") authToken: String): Single<RoutesData>

    /**
     * The Retrofit converter serializes syncData into the body, which the header labels JSON.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/routes")
    fun syncRoutesData(
        @Header("Authorization") authToken: String,
        @Body syncData: RoutesData
    ): Single<RoutesData>
}
