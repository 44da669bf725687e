/*
 * Retrofit declaration that fetches a weather summary, with the ICAO code sent as the index query
 * parameter.
 */
package com.norvino.smartsky.network.baiservices

import com.norvino.smartsky.models.meteo.MeteoSummary

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface MeteoApi {

    @GET("api/meteo")
    fun get(
        @Header("Authorization") authToken: String,
        @Query("index") icao: String
    ): Single<MeteoSummary>
}
