/*
 * Remote navigation data contract: fetch metadata once, stream a time-slice download as raw HTTP
 * responses, and detach remotely.
 */
package com.norvino.smartsky.data.navdata.remote

import com.norvino.smartsky.data.navdata.RemoteNavData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface NavDataRemoteDataSource {
    fun getNavData(): Single<RemoteNavData>
    fun download(timeSliceUuid: String): Observable<Response<ResponseBody>>
    fun delete(): Completable
}
