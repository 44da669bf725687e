/*
 * Keeps performance profiles in the performance_profile SQLite table, one row per profile uuid,
 * linked to an aircraft through aircraft_id. save maps the domain profile to a
 * PerformanceProfileEntity and formats updatedAt for the modified column. saveProfilesEntity then
 * flattens the climb, cruise and descent phases into value and unit columns, and the shared row
 * parser rebuilds profiles when they are read. Deletes only set the deleted flag, while truncate
 * acts on the whole table.
 */
package com.norvino.smartsky.data.aircraft.local

import com.norvino.smartsky.database.sqlite.app.AppDatabaseManager
import com.norvino.smartsky.database.sqlite.app.AppDbHelper
import com.norvino.smartsky.database.sqlite.app.DatabaseManager
import com.norvino.smartsky.database.sqlite.app.entity.PerformanceProfileEntity
import com.norvino.smartsky.database.sqlite.app.rowparsers.PerformanceProfileRowParser
import com.norvino.smartsky.extensions.sqlite.parseRow
import com.norvino.smartsky.extensions.sqlite.parseRows
import com.norvino.smartsky.extensions.sqlite.truncate
import com.norvino.smartsky.models.profile.performance.PerformanceProfile

import org.jetbrains.anko.db.replace
import org.jetbrains.anko.db.select
import org.jetbrains.anko.db.update

class PerfProfileLocalDataSourceImpl(
        databaseManager: DatabaseManager
) : AppDatabaseManager(databaseManager),
        PerfProfileLocalDataSource {

    /**
     * Created on first use and shared by get and getAll.
     */
    private val rowParser by lazy { PerformanceProfileRowParser() }

    override fun get(uuid: String): PerformanceProfile? {
        return getDb()?.select("performance_profile")
                ?.whereSimple("uuid = ?", uuid)
                ?.parseRow(rowParser)
    }

    override fun getAll(aircraftUuid: String): List<PerformanceProfile> {
        // Falls back to an empty list when getDb() or the parse step gives null, so callers never
        // receive null.
        return getDb()?.select("performance_profile")
                ?.whereSimple("aircraft_id = ?", aircraftUuid)
                ?.parseRows(rowParser)
                ?: emptyList()
    }

    override fun save(profile: PerformanceProfile, aircraftUuid: String) {
        val entity = PerformanceProfileEntity(
                uuid = profile.uuid,
                aircraftId = aircraftUuid,
                name = profile.name,
                cruise = profile.cruise,
                climb = profile.climb,
                descent = profile.descent,
                updatedAt = AppDbHelper.TIME_FORMAT.format(profile.updatedAt)
        )
        saveProfilesEntity(entity)
    }

    override fun saveAll(profiles: List<PerformanceProfile>, aircraftUuid: String) {
        // Each profile gets its own replace call, in list order; an empty list writes nothing.
        profiles.forEach { save(it, aircraftUuid) }
    }

    // Soft delete: rows are only flagged as deleted
    override fun delete(uuid: String) {
        // Only the deleted column changes and the row stays in place; saving the same uuid again
        // sets the flag back to 0.
        getDb()?.update("performance_profile", "deleted" to 1)
            ?.whereSimple("uuid = ?", uuid)
                ?.exec()
    }

    override fun deleteAll(aircraftUuid: String) {
        // Flags every row belonging to that aircraft in one statement and leaves rows of other
        // aircraft untouched.
        getDb()?.update("performance_profile", "deleted" to 1)
                ?.whereSimple("aircraft_id = ?", aircraftUuid)
                ?.exec()
    }

    override fun truncate() {
        getDb()?.truncate("performance_profile")
    }

    private fun saveProfilesEntity(entity: PerformanceProfileEntity) {
        // Cruise is read without null checks, so its columns are always filled. A missing climb or
        // descent phase, or a missing part of one, leaves the matching columns null. Units are
        // stored by enum name. Writing deleted as 0 means that saving a soft-deleted profile with
        // the same uuid makes it live again.
        getDb()?.replace(
                "performance_profile",
                "uuid" to entity.uuid,
                "name" to entity.name,
                "aircraft_id" to entity.aircraftId,
                "climb_airspeed" to entity.climb?.airspeed?.value,
                "climb_airspeed_unit" to entity.climb?.airspeed?.unit?.name,
                "climb_fuel_consumption" to entity.climb?.fuelConsumption?.value,
                "climb_fuel_consumption_unit" to entity.climb?.fuelConsumption?.uom?.name,
                "climb_vertical_airspeed" to entity.climb?.verticalAirspeed?.value,
                "climb_vertical_airspeed_unit" to entity.climb?.verticalAirspeed?.uom?.name,
                "cruise_airspeed" to entity.cruise.airspeed.value,
                "cruise_airspeed_unit" to entity.cruise.airspeed.unit.name,
                "cruise_fuel_consumption" to entity.cruise.fuelConsumption.value,
                "cruise_fuel_consumption_unit" to entity.cruise.fuelConsumption.uom.name,
                "descent_airspeed" to entity.descent?.airspeed?.value,
                "descent_airspeed_unit" to entity.descent?.airspeed?.unit?.name,
                "descent_fuel_consumption" to entity.descent?.fuelConsumption?.value,
                "descent_fuel_consumption_unit" to entity.descent?.fuelConsumption?.uom?.name,
                "descent_vertical_airspeed" to entity.descent?.verticalAirspeed?.value,
                "descent_vertical_airspeed_unit" to entity.descent?.verticalAirspeed?.uom?.name,
                "deleted" to 0,
                "modified" to entity.updatedAt
        )
    }


}
