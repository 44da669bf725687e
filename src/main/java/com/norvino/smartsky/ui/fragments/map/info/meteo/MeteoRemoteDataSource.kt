/*
 * Defines how a MeteoSummary for an ICAO code and mode is fetched as an RxJava Single, through
 * separate get and update calls.
 */
package com.norvino.smartsky.ui.fragments.map.info.meteo

import com.norvino.smartsky.models.meteo.MeteoSummary
import com.norvino.smartsky.models.meteo.MeteoSummaryMode
import io.reactivex.Single

interface MeteoRemoteDataSource {
    fun get(icao: String, mode: MeteoSummaryMode): Single<MeteoSummary>
    fun update(icao: String, mode: MeteoSummaryMode): Single<MeteoSummary>
}
