/*
 * Declares the remote raster map operations. Download takes the byte count already held so a
 * partial file can resume.
 */
package com.norvino.smartsky.data.rastermaps.remote

import com.norvino.smartsky.models.map.MapBox

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response

interface RasterMapsRemoteDataSource {
    fun getMaps(): Single<List<MapBox>>
    fun downloadMap(uuid: String, airac: String, totalDownloaded: Long): Single<Response<ResponseBody>>
    fun setMapDownloaded(uuid: String): Completable
    fun delete(uuid: String): Completable
}
