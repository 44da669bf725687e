/*
 * Declares per-airport storage for favourite charts: list them, add one and remove one.
 */
package com.norvino.smartsky.data.charts

import com.norvino.smartsky.models.airfields.schemes.Scheme

interface FavouriteChartsLocalDataSource {
    fun getAll(airportUuid: String): List<Scheme>
    fun add(airportUuid: String, chart: Scheme)
    fun remove(airportUuid: String, chart: Scheme)
}
