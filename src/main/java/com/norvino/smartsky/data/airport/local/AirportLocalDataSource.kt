/*
 * Local airport storage: read all airports or one of them, replace the stored set, and mark an
 * airport's data as downloaded or not.
 */
package com.norvino.smartsky.data.airport.local

import com.norvino.smartsky.models.airfields.Airport

interface AirportLocalDataSource {

    fun getAll(): List<Airport>

    fun getAirport(uuid: String): Airport?

    fun getAirport(icao: String?, name: String?): Airport?

    fun update(airports: List<Airport>)

    fun setStateDownloaded(uuid: String, isDownloaded: Boolean)

}
