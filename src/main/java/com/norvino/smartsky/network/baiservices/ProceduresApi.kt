/*
 * Retrofit declarations to list procedures kits and to send DELETE requests for one kit's activity
 * or for all activity.
 */
package com.norvino.smartsky.network.baiservices

import com.norvino.smartsky.models.procedures.ProceduresKit

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ProceduresApi {

    @GET("/api/procedures_kit")
    fun getProceduresKits(@Header("Authorization") authToken: String): Single<List<ProceduresKit>>

    @DELETE("/api/procedures_kit/{uuid}/activity")
    fun deleteProceduresKit(
        @Header("Authorization") authToken: String,
        @Path("uuid") uuid: String
    ): Observable<ResponseBody>

    /**
     * Takes no UUID, and the path is /api/all/activity, not under /api/procedures_kit.
     */
    @DELETE("/api/all/activity")
    fun deleteAllProceduresKit(@Header("Authorization") authToken: String): Observable<ResponseBody>
}
