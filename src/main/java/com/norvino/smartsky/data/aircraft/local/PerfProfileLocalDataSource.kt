/*
 * Local store for performance profiles, looked up by profile uuid and grouped by the aircraft id
 * passed to the save, getAll and deleteAll calls.
 */
package com.norvino.smartsky.data.aircraft.local

import com.norvino.smartsky.models.profile.performance.PerformanceProfile

interface PerfProfileLocalDataSource {
    fun get(uuid: String): PerformanceProfile?
    fun getAll(aircraftUuid: String): List<PerformanceProfile>
    fun save(profile: PerformanceProfile, aircraftUuid: String)
    fun saveAll(profiles: List<PerformanceProfile>, aircraftUuid: String)
    fun delete(uuid: String)
    fun deleteAll(aircraftUuid: String)
    fun truncate()
}
