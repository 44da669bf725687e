/*
 * Fulfils the remote airport contract by delegating to two API interfaces, passing the same cached
 * credentials string to both and, for downloads, the device id as well. Both values are read once,
 * on first use, and reused afterwards.
 */
package com.norvino.smartsky.data.airport.remote

import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.network.DeviceInfoProvider
import com.norvino.smartsky.network.baiservices.airports.AirportsApi
import com.norvino.smartsky.network.baiservices.airports.AirportsDownloadApi
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

class AirportRemoteDataSourceImpl(
    private val airportsApi: AirportsApi,
    private val airportDownloadApi: AirportsDownloadApi
) : AirportRemoteDataSource {

    /**
     * Computed on the first call to get or download and kept for this instance's lifetime, so
     * credentials changed later in CredentialsManager are not seen here.
     */
    private val credentials: String by lazy { CredentialsManager.getCredentials().basic() }
    private val androidId: String by lazy { DeviceInfoProvider.deviceId }

    override fun get(): Single<List<Airport>> = airportsApi.getAirports(credentials)

    override fun download(timeSliceUuid: String): Observable<Response<ResponseBody>> =
        airportDownloadApi.downloadAirportCharts(
            authToken = credentials,
            timeSliceUuid = timeSliceUuid,
            androidId = androidId,
        )
}
