/*
 * Implements the remote navigation data source over three APIs, sending basic-auth credentials
 * with each request. Metadata fetch and time-slice download return the API's reactive types
 * directly; delete builds a JSON body and runs a blocking detach call on the IO scheduler.
 */
package com.norvino.smartsky.data.navdata.remote

import com.norvino.smartsky.data.navdata.RemoteNavData
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.network.DeviceInfoProvider
import com.norvino.smartsky.network.baiservices.CommonBaiAPI
import com.norvino.smartsky.network.baiservices.DownloadsApi
import com.norvino.smartsky.network.baiservices.navdata.NavDataApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

class NavDataBaiService(
    private val navDataApi: NavDataApi,
    private val downloadApi: DownloadsApi,
    private val commonBaiAPI: CommonBaiAPI
) :
    NavDataRemoteDataSource {

    /**
     * A getter, so credentials are read from CredentialsManager on each request, not cached at
     * construction.
     */
    private val credentials get()= CredentialsManager.getCredentials().basic()

    private val androidId get()= DeviceInfoProvider.deviceId

    override fun getNavData(): Single<RemoteNavData> {
        return navDataApi.getNavData(credentials)
    }

    override fun download(timeSliceUuid: String): Observable<Response<ResponseBody>> {
        return downloadApi.downloadNavData(credentials, timeSliceUuid, androidId)
    }

    override fun delete():  Completable {
        // The body is built when delete() is called, not on subscription: a JSON object whose
        // geojson key holds a one-element array.
        val contact = JSONObject()
        val item = JSONArray()
        item.put("29")
        contact.put("geojson", item)

        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), contact.toString())

        // fromAction defers the blocking execute() until subscription; a non-2xx response throws,
        // so the Completable ends with onError.
        return  Completable.fromAction {
            val response = commonBaiAPI.detachSource(credentials, DeviceInfoProvider.deviceId, body).execute()
            if (!response.isSuccessful) throw IllegalStateException("Detach source failed: HTTP ${response.code()}")
        }.subscribeOn(Schedulers.io())
    }
}
