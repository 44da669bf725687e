/*
 * Declares a Retrofit call that fetches the full airport list, sending the caller's token as the
 * Authorization header.
 */
package com.norvino.smartsky.network.baiservices.airports

import com.norvino.smartsky.models.airfields.Airport
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface AirportsApi {
    @GET("/api/airport")
    fun getAirports(
            @Header("Authorization") authToken: String
    ): Single<List<Airport>>
}
