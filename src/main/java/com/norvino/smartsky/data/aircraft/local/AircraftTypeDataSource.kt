/*
 * Declares storage of one AircraftType per aircraft uuid, with save, lookup and clearing.
 */
package com.norvino.smartsky.data.aircraft.local

import com.norvino.smartsky.models.profile.AircraftType

interface AircraftTypeDataSource {
    fun save(aircraftType: AircraftType, aircraftUuid: String)
    fun truncate()
    fun get(aircraftUuid: String): AircraftType?
}
