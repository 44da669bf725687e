/*
 * Declares local storage operations on AircraftProfile values: single and bulk saves, deletion and
 * lookup by uuid, and listing all profiles.
 */
package com.norvino.smartsky.data.aircraft.local

import com.norvino.smartsky.models.profile.AircraftProfile

interface AircraftLocalDataSource {
    fun save(aircraft: AircraftProfile)

    fun delete(uuid: String)

    fun get(uuid: String): AircraftProfile?

    fun getAll(includeDeleted: Boolean = false): List<AircraftProfile>

    fun saveAll(aircraft: List<AircraftProfile>, forward: Boolean = false)
}
