/*
 * Remote aircraft calls go to AircraftApi with lazily built basic credentials, and each is wrapped
 * by wrapInAsyncTask. sync posts the local profiles and then refetches the full list. create and
 * save send one aircraft JSON object cut out of the converter's list envelope.
 */
package com.norvino.smartsky.data.aircraft.remote

import com.norvino.smartsky.extensions.rx.wrapInAsyncTask
import com.norvino.smartsky.json.converters.AircraftConverter
import com.norvino.smartsky.models.profile.AircraftProfile
import com.norvino.smartsky.models.profile.AircraftType
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.network.baiservices.airrafts.AircraftApi
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.HttpException

class AircraftRemoteDataSourceImpl(private val api: AircraftApi) : AircraftRemoteDataSource {

    /**
     * Built on first use, so CredentialsManager is read only when the first request is made, and
     * that value is reused for later calls.
     */
    private val credentials by lazy {
        CredentialsManager.getCredentials().basic()
    }

    private val jsonAdapter = AircraftConverter()

    override fun getTypes(searchQuery: String) =
        api.getTypes(credentials, searchQuery).wrapInAsyncTask()

    override fun getAll() =
        api.getAll(credentials).wrapInAsyncTask()

    override fun create(aircraft: AircraftProfile) =
        api.create(credentials, buildRequestBody(aircraft)).wrapInAsyncTask()

    override fun save(aircraft: AircraftProfile) =
        api.save(credentials, buildRequestBody(aircraft)).wrapInAsyncTask()

    override fun delete(uuid: String) =
        api.delete(credentials, uuid).wrapInAsyncTask()

    override fun sync(aircraft: List<AircraftProfile>) =
        if (aircraft.isEmpty()) {
            getAll()
        } else {
            api.sync(credentials, aircraft)
                .flatMap { response ->
                    if (!response.isSuccessful) {
                        // A non-success response fails the Single with HttpException, so getAll is
                        // never subscribed.
                        throw HttpException(response)
                    }
                    getAll()
                }
                .wrapInAsyncTask()
        }

    private fun buildRequestBody(aircraft: AircraftProfile): RequestBody {
        val startParentheses = Regex("\\{\"aircrafts\":\\[")
        val endParentheses = Regex("\\]\\}\\s*$")

        // Strips the leading {"aircrafts":[ and trailing ]} from the converter output, so
        // {"aircrafts":[{...}]} becomes the single object {...}.
        val jsonAircraft = endParentheses.replace(
            startParentheses.replace(
                jsonAdapter.toJson(listOf(aircraft)), ""
            ), ""
        ).trim()

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonAircraft)
    }

}
