/*
 * Removes a downloaded airport in three steps: it deletes the airport directory, marks the airport
 * as not downloaded, then asks the remote service to detach it. All steps run in order inside one
 * Completable action. The HTTP call blocks, so everything runs on the subscribing thread.
 */
package com.norvino.smartsky.domain.airport

import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.data.airport.local.AirportLocalDataSource
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.network.DeviceInfoProvider
import com.norvino.smartsky.network.baiservices.CommonBaiAPI

import io.reactivex.Completable

import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DeleteAirportUseCaseImpl(
        private val fileManager: FileManager,
        private val localDataSource: AirportLocalDataSource,
        private val baiAPI: CommonBaiAPI
): DeleteAirportUseCase {

    /**
     * Resolved on the first detach request and reused for every later call on this instance.
     */
    private val credentials: String by lazy {
        CredentialsManager.getCredentials().basic()
    }

    private val androidId: String by lazy {
        DeviceInfoProvider.deviceId
    }

    override fun invoke(uuid: String): Completable {
        // Local cleanup comes before the remote call. If the detach fails, the files are already
        // deleted and the state already cleared, yet the Completable still reports an error.
        return Completable.fromAction {
            clearFileStorage(uuid)
            localDataSource.setStateDownloaded(uuid, false)
            detachFromBai(uuid)
        }
    }

    private fun clearFileStorage(uuid: String) {
        val airportDir = fileManager.getAirportDir(uuid)
        FileUtils.deleteRecursive(airportDir)
    }

    private fun detachFromBai(uuid: String) {
        // For a uuid abc, the body becomes {"airport_heliports":["abc"]}.
        val body = JSONArray().put(uuid)
        val bodyString = try {
            JSONObject().put("airport_heliports", body).toString()
        } catch (e: JSONException) {
            ""
        }
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyString)
        val response = baiAPI.detachSource(credentials, androidId, requestBody).execute()
        // A non-2xx status becomes an IOException, so the Completable fails instead of completing.
        if (!response.isSuccessful) {
            throw IOException("Detach request failed with HTTP status ${response.code()}")
        }
    }
}
