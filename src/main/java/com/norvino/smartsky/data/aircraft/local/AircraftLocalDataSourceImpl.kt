/*
 * Stores aircraft profiles in the SQLite "aircraft" table and rebuilds them on read. Each
 * aircraft's type and performance profiles are handed to two injected data sources, keyed by the
 * aircraft uuid. On write, a profile is flattened into an AircraftEntity and then into a
 * column-by-column replace. On read, a row is parsed back into an entity, and its type and
 * performance profiles are joined in before the profile is rebuilt. Deletion only sets the row's
 * deleted flag to 1, and every database step is skipped when getDb() returns null.
 */
package com.norvino.smartsky.data.aircraft.local

import com.norvino.smartsky.database.sqlite.app.AppDatabaseManager
import com.norvino.smartsky.database.sqlite.app.AppDbHelper
import com.norvino.smartsky.database.sqlite.app.DatabaseManager
import com.norvino.smartsky.database.sqlite.app.entity.AircraftEntity
import com.norvino.smartsky.database.sqlite.app.rowparsers.AircraftRowParser
import com.norvino.smartsky.extensions.sqlite.parseRow
import com.norvino.smartsky.extensions.sqlite.parseRows
import com.norvino.smartsky.extensions.sqlite.toSqlBoolean
import com.norvino.smartsky.extensions.sqlite.truncate
import com.norvino.smartsky.models.profile.AircraftProfile
import com.norvino.smartsky.models.profile.AircraftType
import com.norvino.smartsky.models.profile.performance.PerformanceProfile

import org.jetbrains.anko.db.replace
import org.jetbrains.anko.db.select
import org.jetbrains.anko.db.update

class AircraftLocalDataSourceImpl(
    databaseManager: DatabaseManager,
    private val performanceProfileDao: PerfProfileLocalDataSource,
    private val aircraftTypeDao: AircraftTypeDataSource
) : AppDatabaseManager(databaseManager),
    AircraftLocalDataSource {
    /**
     * Built once, on the first read, and reused for every row parsed afterwards.
     */
    private val rowParser by lazy { AircraftRowParser() }

    /**
     * Returns null when there is no database, no row with this uuid, or the row is flagged
     * deleted. A matching row is expanded with its type and performance profiles through
     * buildAircraft.
     */
    override fun get(uuid: String): AircraftProfile? {
        return getDb()?.let {
            it.select("aircraft")
                .whereSimple("uuid = ? and deleted = ?", uuid, "0")
                .parseRow(rowParser)
                ?.let { row ->
                    buildAircraft(row)
                }
        }
    }

    /**
     * With includeDeleted false, only rows whose deleted flag is 0 are returned. A null database
     * or a null parse result yields an empty list rather than null.
     */
    override fun getAll(includeDeleted: Boolean): List<AircraftProfile> {
        return getDb()?.let {
            var builder = it.select("aircraft")
            if (!includeDeleted) {
                builder = builder.whereSimple("deleted = ?", "0")
            }
            // Each row costs two further lookups, one for its type and one for its performance
            // profiles.
            builder.parseRows(rowParser)?.map { row ->
                buildAircraft(row)
            }
        } ?: emptyList()
    }

    /**
     * Copies the profile's own fields into the flat entity. The type and performance profiles are
     * left out, because save passes them to their own data sources.
     */
    private fun createAircraftEntity(
        aircraft: AircraftProfile,
    ): AircraftEntity {
        val profileId = aircraft.uuid
        // updatedAt is stored as text in AppDbHelper.TIME_FORMAT, and createAircraft parses it
        // back with that same format.
        val createAt = AppDbHelper.TIME_FORMAT.format(aircraft.updatedAt)
        return AircraftEntity(
            profileId,
            aircraft.tailNumber,
            aircraft.customType,
            aircraft.wakeCategory,
            aircraft.code,
            aircraft.operator,
            aircraft.registerSign,
            aircraft.color,
            aircraft.unit,
            aircraft.glide,
            aircraft.defaultCruiseAltitude,
            aircraft.maxCeiling,
            aircraft.fuel,
            aircraft.equipment,
            aircraft.specialHandling,
            aircraft.rescueEquipment,
            aircraft.flightPerformance,
            aircraft.isCompany,
            createAt,
            aircraft.isDeleted
        )
    }

    private fun createAircraft(
        aircraft: AircraftEntity,
        type: AircraftType,
        perfProfiles: List<PerformanceProfile>
    ): AircraftProfile {
        // The stored text must be in the form written by createAircraftEntity for this parse to
        // give back the saved time.
        val createAt = AppDbHelper.TIME_FORMAT.parse(aircraft.updatedAt)
        // The constructor takes only the core fields, and the optional ones are copied onto the
        // result as properties below.
        val result = AircraftProfile(
            aircraft.uuid,
            type,
            aircraft.tailNumber,
            aircraft.unit,
            perfProfiles,
            aircraft.isCompany,
            createAt
        )
        result.customType = aircraft.customType
        result.wakeCategory = aircraft.wakeCategory
        result.code = aircraft.code
        result.operator = aircraft.operator
        result.registerSign = aircraft.registerSign
        result.color = aircraft.color
        result.glide = aircraft.glide
        result.defaultCruiseAltitude = aircraft.defaultCruiseAltitude
        result.maxCeiling = aircraft.maxCeiling
        result.fuel = aircraft.fuel
        result.equipment = aircraft.equipment
        result.specialHandling = aircraft.specialHandling
        result.rescueEquipment = aircraft.rescueEquipment
        result.flightPerformance = aircraft.flightPerformance
        result.isDeleted = aircraft.isDeleted
        return result
    }

    /**
     * Writes the aircraft row first, then the type and the performance profiles under the same
     * uuid. get and getAll can rebuild the aircraft only once all three are stored.
     */
    override fun save(aircraft: AircraftProfile) {
        val aircraftE = createAircraftEntity(aircraft)
        val type = aircraft.type
        val perfProfiles = aircraft.performanceProfiles

        saveAircraftEntity(aircraftE)
        aircraftTypeDao.save(type, aircraft.uuid)
        performanceProfileDao.saveAll(perfProfiles, aircraft.uuid)
    }

    /**
     * When forward is true, the aircraft, type and performance stores are emptied first, so the
     * list replaces everything stored. When false, each aircraft is written over any existing row
     * through save.
     */
    override fun saveAll(aircraft: List<AircraftProfile>, forward: Boolean) {
        if (forward) {
            truncateTables()
        }
        aircraft.forEach {
            save(it)
        }
    }

    /**
     * Performance profiles are removed through their data source, but the aircraft row is only
     * flagged deleted = 1 and its type is kept. After delete("A"), get("A") returns null, while
     * getAll(true) still finds the row.
     */
    override fun delete(uuid: String) {
        performanceProfileDao.deleteAll(uuid)
        getDb()?.update(
            "aircraft",
            "deleted" to 1
        )?.whereSimple("uuid = ?", uuid)?.exec()
    }

    /**
     * Empties all three stores together, so no type or performance profile is left pointing at a
     * removed aircraft.
     */
    private fun truncateTables() {
        getDb()?.truncate("aircraft")
        aircraftTypeDao.truncate()
        performanceProfileDao.truncate()
    }

    /**
     * Uses an SQL REPLACE, so a new row overwrites an existing one that conflicts on a unique key.
     * Lists are stored as joinToString text with its default ", " separator. Enums are stored by
     * name. Null nested groups leave all of their columns null.
     */
    private fun saveAircraftEntity(aircraftEntity: AircraftEntity) {
        getDb()?.let {
            it.replace(
                "aircraft",
                "uuid" to aircraftEntity.uuid,
                "tail_number" to aircraftEntity.tailNumber,
                "custom_type" to aircraftEntity.customType,
                "wake_category" to aircraftEntity.wakeCategory?.name,
                "code" to aircraftEntity.code,
                "operator" to aircraftEntity.operator,
                "register_sign" to aircraftEntity.registerSign,
                "colors" to aircraftEntity.color?.joinToString(),
                "airspeed_unit" to aircraftEntity.unit.airspeed.name,
                "vertical_airspeed_unit" to aircraftEntity.unit.verticalAirspeed.name,
                "vertical_distance_unit" to aircraftEntity.unit.verticalDistance.name,
                "distance_unit" to aircraftEntity.unit.distance.name,
                "fuel_unit" to aircraftEntity.unit.fuel.name,
                "fuel_consumption_unit" to aircraftEntity.unit.fuelConsumption.name,
                "glide_airspeed" to aircraftEntity.glide?.bestGlideSpeed?.value,
                "glide_airspeed_unit" to aircraftEntity.glide?.bestGlideSpeed?.uom?.name,
                "glide_ratio" to aircraftEntity.glide?.bestGlideRatio,
                "default_cruise_altitude" to aircraftEntity.defaultCruiseAltitude?.value,
                "default_cruise_altitude_unit" to aircraftEntity.defaultCruiseAltitude?.unit?.name,
                "max_ceiling" to aircraftEntity.maxCeiling?.value,
                "max_ceiling_unit" to aircraftEntity.maxCeiling?.unit?.name,
                "fuel_types" to aircraftEntity.fuel?.type?.joinToString(),
                "fuel_take_off" to aircraftEntity.fuel?.startTaxiTakeOff?.value,
                "fuel_take_off_unit" to aircraftEntity.fuel?.startTaxiTakeOff?.uom?.name,
                "fuel_maximum" to aircraftEntity.fuel?.maximum?.value,
                "fuel_maximum_unit" to aircraftEntity.fuel?.maximum?.uom?.name,
                "navaids" to aircraftEntity.equipment?.navaids?.joinToString(),
                "surveillance" to aircraftEntity.equipment?.surveillance?.joinToString(),
                "additional_surveillance" to aircraftEntity.equipment?.additionalSurveillance,
                "perform_based_navigation" to aircraftEntity.equipment?.performBasedNavigation?.joinToString(),
                "communication" to aircraftEntity.equipment?.communication,
                "navigation" to aircraftEntity.equipment?.navigation,
                "selective_calling_radio_system" to aircraftEntity.equipment?.selectiveCallingRadioSystem,
                "data" to aircraftEntity.equipment?.data,
                "special_handling" to aircraftEntity.specialHandling?.name,
                "life_jackets" to aircraftEntity.rescueEquipment?.lifeJackets?.joinToString(),
                "radios" to aircraftEntity.rescueEquipment?.radios?.joinToString(),
                "kits" to aircraftEntity.rescueEquipment?.kits?.joinToString(),
                "dinghy_count" to aircraftEntity.rescueEquipment?.dinghies?.count,
                "dinghy_capacity" to aircraftEntity.rescueEquipment?.dinghies?.capacity,
                "dinghy_colors" to aircraftEntity.rescueEquipment?.dinghies?.colors?.joinToString(),
                "dinghy_covered" to aircraftEntity.rescueEquipment?.dinghies?.covered?.toSqlBoolean(),
                "remark" to aircraftEntity.rescueEquipment?.remark,
                "flight_performance" to aircraftEntity.flightPerformance,
                "company" to aircraftEntity.isCompany.toSqlBoolean(),
                "deleted" to 0, // if it performs as save action then is not deleted
                "modified" to aircraftEntity.updatedAt
            )
        }
    }

    /**
     * Loads the type and performance profiles that save stored under this uuid. The !! throws if
     * no type exists for the aircraft, so every row needs a type saved with it.
     */
    private fun buildAircraft(aircraftEntity: AircraftEntity): AircraftProfile {
        val type = aircraftTypeDao.get(aircraftEntity.uuid)
        val perf = performanceProfileDao.getAll(aircraftEntity.uuid)
        return createAircraft(aircraftEntity, type!!, perf)
    }
}
