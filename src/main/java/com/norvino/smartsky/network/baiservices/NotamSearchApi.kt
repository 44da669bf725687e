/*
 * Retrofit declaration that posts a prebuilt request body, labelled JSON, to the NOTAM search
 * endpoint and parses the reply as a list of Notam.
 */
package com.norvino.smartsky.network.baiservices

import com.norvino.smartsky.models.notam.Notam

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface NotamSearchApi {

    @Headers("Content-Type: application/json")
    @POST("/api/notam/search")
    fun getNotams(
        @Header("Authorization") credentials: String,
        @Body requestBody: RequestBody
    ): Single<List<Notam>>
}
