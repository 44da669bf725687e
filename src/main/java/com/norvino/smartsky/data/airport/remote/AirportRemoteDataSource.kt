/*
 * Remote airport access: a one-shot fetch of the airport list and a raw HTTP response download for
 * one time slice.
 */
package com.norvino.smartsky.data.airport.remote

import com.norvino.smartsky.models.airfields.Airport
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface AirportRemoteDataSource {
    fun get(): Single<List<Airport>>
    fun download(timeSliceUuid: String): Observable<Response<ResponseBody>>
}
