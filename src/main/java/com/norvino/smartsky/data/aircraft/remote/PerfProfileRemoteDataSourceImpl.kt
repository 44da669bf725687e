/*
 * Sends performance profile changes to PerformanceProfileApi, passing lazily built basic
 * credentials and the owning aircraft uuid, with each call wrapped by wrapInAsyncTask. Create and
 * save send the whole profile as a UTF-8 JSON body. Delete needs only the two uuids.
 */
package com.norvino.smartsky.data.aircraft.remote

import com.norvino.smartsky.extensions.rx.wrapInAsyncTask
import com.norvino.smartsky.json.converters.PerfProfileTypeAdapter
import com.norvino.smartsky.models.profile.performance.PerformanceProfile
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.network.baiservices.airrafts.PerformanceProfileApi
import io.reactivex.Completable
import okhttp3.MediaType
import okhttp3.RequestBody

class PerfProfileRemoteDataSourceImpl(
    private val api: PerformanceProfileApi
) : PerfProfileRemoteDataSource {

    /**
     * Read from CredentialsManager on first request and reused afterwards.
     */
    private val credentials by lazy {
        CredentialsManager.getCredentials().basic()
    }

    private val jsonAdapter = PerfProfileTypeAdapter()

    override fun create(aircraftUuid: String, profile: PerformanceProfile) =
        api.create(credentials, aircraftUuid, buildRequestBody(profile)).wrapInAsyncTask()

    override fun save(aircraftUuid: String, profile: PerformanceProfile) =
        api.save(credentials, aircraftUuid, buildRequestBody(profile)).wrapInAsyncTask()

    override fun delete(aircraftUuid: String, profileUuid: String) =
        api.delete(credentials, aircraftUuid, profileUuid).wrapInAsyncTask()

    /**
     * The adapter output is sent as is, with no envelope to strip, unlike the aircraft body.
     */
    private fun buildRequestBody(profile: PerformanceProfile) =
        RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonAdapter.toJson(profile)
        )

}
