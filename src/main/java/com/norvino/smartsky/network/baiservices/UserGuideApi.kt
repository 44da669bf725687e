/*
 * Retrofit declaration that streams a PDF guide whose file name embeds version (version 3 gives
 * doc-3.pdf), resolved relative to the base URL; no token is sent.
 */
package com.norvino.smartsky.network.baiservices

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

interface UserGuideApi {

    @Streaming
    @GET("pdf/smartsky-android/doc-{version}.pdf")
    fun getUserGuide(
        @Path("version") version: String
    ): Observable<Response<ResponseBody>>
}
