/*
 * Keeps one aircraft type per aircraft in the aircraft_type SQLite table. save combines the domain
 * AircraftType with the owning aircraft id into an AircraftTypeEntity, then flattens it into
 * columns. get reads it back by that aircraft id through a shared row parser. When getDb() returns
 * null, writes are skipped and get yields null.
 */
package com.norvino.smartsky.data.aircraft.local

import com.norvino.smartsky.database.sqlite.app.AppDatabaseManager
import com.norvino.smartsky.database.sqlite.app.DatabaseManager
import com.norvino.smartsky.database.sqlite.app.entity.AircraftTypeEntity
import com.norvino.smartsky.database.sqlite.app.rowparsers.AircraftTypeRowParser
import com.norvino.smartsky.extensions.sqlite.parseRow
import com.norvino.smartsky.extensions.sqlite.truncate
import com.norvino.smartsky.models.profile.AircraftType

import org.jetbrains.anko.db.replace
import org.jetbrains.anko.db.select

class AircraftTypeDataSourceImpl(
        databaseManager: DatabaseManager
) : AppDatabaseManager(databaseManager), AircraftTypeDataSource {

    /**
     * Created on the first get call and reused by every later one.
     */
    private val rowParser by lazy { AircraftTypeRowParser() }

    /**
     * Matches on aircraft_id, not on the type's own uuid, so the aircraft id given to save is the
     * key for reading it back.
     */
    override fun get(aircraftUuid: String): AircraftType? {
        return getDb()?.select("aircraft_type")
                ?.whereSimple("aircraft_id = ?", aircraftUuid)
                ?.parseRow(rowParser)
    }

    override fun save(aircraftType: AircraftType, aircraftUuid: String) {
        val entity = AircraftTypeEntity(
                uuid = aircraftType.uuid,
                aircraftId = aircraftUuid,
                manufacturer = aircraftType.manufacturer,
                model = aircraftType.model,
                symbol = aircraftType.symbol,
                category = aircraftType.category,
                engine = aircraftType.engine,
                wakeCategory = aircraftType.wakeCategory
        )
        saveAircraftTypeEntity(entity)
    }

    override fun truncate() {
        getDb()?.truncate("aircraft_type")
    }

    private fun saveAircraftTypeEntity(entity: AircraftTypeEntity) {
        // Enums are stored by name, and the engine is split into type and count columns; a null
        // category, engine or wake category leaves its columns null. replace inserts the row, or
        // swaps out any row it conflicts with on a unique key, so saving again overwrites the old
        // row.
        getDb()?.replace("aircraft_type",
                "uuid" to entity.uuid,
                "aircraft_id" to entity.aircraftId,
                "manufacturer" to entity.manufacturer,
                "model" to entity.model,
                "symbol" to entity.symbol,
                "category" to entity.category?.name,
                "engine_type" to entity.engine?.type?.name,
                "engine_count" to entity.engine?.count,
                "wake_category" to entity.wakeCategory?.name)
    }
}
