/*
 * Talks to the remote map service to list, download, confirm and detach raster maps. Each request
 * sends basic credentials, and download, confirm and detach also send the device id. Downloads can
 * resume: the caller passes the bytes it already has and the request asks only for the rest.
 * Detach sends its call synchronously inside a deferred action on the IO scheduler.
 */
package com.norvino.smartsky.data.rastermaps.remote

import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.network.DeviceInfoProvider
import com.norvino.smartsky.network.baiapi.MapsApi
import com.norvino.smartsky.network.baiservices.CommonBaiAPI
import com.norvino.smartsky.network.baiservices.DownloadsApi

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

class BaiRasterMapsService(
        private val mapsApi: MapsApi,
        private val downloadsApi: DownloadsApi,
        private val commonBaiAPI: CommonBaiAPI) : RasterMapsRemoteDataSource {

    /**
     * This is a getter, not a cached field, so each request reads the current credentials.
     */
    private val credentials: String
        get() {
            return CredentialsManager.getCredentials().basic()
        }

    override fun getMaps(): Single<List<MapBox>> {
        return mapsApi
                .getMaps(credentials)
                .subscribeOn(Schedulers.io())
    }

    override fun downloadMap(
            uuid: String,
            airac: String,
            totalDownloaded: Long): Single<Response<ResponseBody>> {
        return downloadsApi.downloadRasterMap(
                credentials,
                uuid,
                airac,
                "bytes=$totalDownloaded-",
                DeviceInfoProvider.deviceId)
    }

    override fun setMapDownloaded(uuid: String): Completable {
        return mapsApi.setMapDownloaded(credentials, uuid, DeviceInfoProvider.deviceId)
    }

    override fun delete(uuid: String): Completable {
        val jsonObj = JSONObject()

        val jsonArray = JSONArray()
        jsonArray.put(uuid)

        // The body has the form {"maps_box":[uuid]}, a one-element list.
        jsonObj.put("maps_box", jsonArray)
        val jsonString = jsonObj.toString()

        val content = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonString)

        return Completable
                .fromAction {
                    val response = commonBaiAPI
                            .detachSource(
                                    credentials,
                                    DeviceInfoProvider.deviceId,
                                    content)
                            .execute()
                    // A non-success status throws IllegalStateException, which becomes the
                    // Completable's error.
                    check(response.isSuccessful) { "Detach request failed with HTTP ${response.code()}" }
                }
                .subscribeOn(Schedulers.io())

    }
}
