/*
 * Loads every column of the Runway table for one airport or for several, parsing the rows with one
 * shared RunwayRowParser. Both queries return an empty list when the inherited db is null.
 */
package com.norvino.smartsky.data.navdata.aeronautical

import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager
import com.norvino.smartsky.database.sqlite.aeronautical.rowparsers.CursorRowParser
import com.norvino.smartsky.database.sqlite.aeronautical.rowparsers.RunwayRowParser
import com.norvino.smartsky.extensions.sqlite.parseRows
import com.norvino.smartsky.extensions.sqlite.toValuesString
import com.norvino.smartsky.models.navdata.aeronautical.Runway

import org.jetbrains.anko.db.select

class RunwayRepositoryImpl(databaseManager: AeronauticalDatabaseManager) : AeronauticalRepository(databaseManager),
    RunwayRepository {

    private val rowParser: CursorRowParser<Runway> = RunwayRowParser()
    private val tableName = "Runway"

    override fun get(airportUuid: String): List<Runway> = db?.run {
        select(tableName).whereSimple("uuidAirportHeliport = ?", airportUuid)?.parseRows(rowParser)
    } ?: emptyList()

    override fun getAll(airportUuids: Set<String>): List<Runway> = db?.run {
        // The airport uuids are placed directly into the where text through toValuesString rather
        // than bound, so whereSimple gets no placeholder arguments here.
        select(tableName).whereSimple("uuidAirportHeliport IN ${airportUuids.toValuesString()} ")?.parseRows(rowParser)
    } ?: emptyList()
}
