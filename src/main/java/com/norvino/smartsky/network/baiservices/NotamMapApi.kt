/*
 * Retrofit declaration that streams a NOTAM map file for a nav-data UUID; @Streaming keeps the
 * body unbuffered, so the caller reads it as it arrives.
 */
package com.norvino.smartsky.network.baiservices

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Streaming

interface NotamMapApi {

    @GET("/api/notam/map/{navdata_uuid}")
    @Streaming
    fun downloadNotamMbtiles(
        @Header("Authorization") token: String,
        @Path("navdata_uuid") navdataUuid: String
    ): Observable<Response<ResponseBody>>
}
