/*
 * Declares a streamed Retrofit download of the airport chart package for one time slice,
 * authorized by token and keyed by the device's Android ID.
 */
package com.norvino.smartsky.network.baiservices.airports

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface AirportsDownloadApi {

    @Streaming
    @GET("/api/airport/timeslice/{uuid}/download")
    fun downloadAirportCharts(@Header("Authorization") authToken: String,
                              @Path("uuid") timeSliceUuid: String,
                              @Query("key") androidId: String): Observable<Response<ResponseBody>>
}
