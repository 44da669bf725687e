/*
 * Fetches weather summaries from MeteoApi using credentials from CredentialsManager and keeps the
 * latest summary for each ICAO code in memory. update always calls the network and stores the
 * result on success. get returns the stored summary while isActual holds for the requested mode.
 * Otherwise get calls update and falls back to the stale stored summary if that call fails.
 */
package com.norvino.smartsky.ui.fragments.map.info.meteo

import com.norvino.smartsky.extensions.rx.wrapInAsyncTask
import com.norvino.smartsky.models.meteo.MeteoSummary
import com.norvino.smartsky.models.meteo.MeteoSummaryMode
import com.norvino.smartsky.models.meteo.isActual
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.network.baiservices.MeteoApi
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

class MeteoRemoteDataSourceImpl(private val meteoApi: MeteoApi) : MeteoRemoteDataSource {

    private val credentials by lazy { CredentialsManager.getCredentials().basic() }
    /**
     * The map is keyed by ICAO code alone, so the METAR, SIGMET and GAMET modes share one entry.
     */
    private val cachedSummary = ConcurrentHashMap<String, MeteoSummary>()

    override fun get(icao: String, mode: MeteoSummaryMode): Single<MeteoSummary> {
        val cached = cachedSummary[icao]
        return if (cached != null && cached.isActual(mode)) {
            Single.fromCallable { cached }
        } else {
            update(icao, mode).onErrorResumeNext {
                if (cached != null) Single.fromCallable { cached }
                else Single.error(it)
            }
        }
    }

    override fun update(icao: String, mode: MeteoSummaryMode): Single<MeteoSummary> {
        val baseRequest = meteoApi.get(credentials, icao).doOnSuccess {
            cachedSummary[icao] = it
        }
        return baseRequest.wrapInAsyncTask()
    }

}
