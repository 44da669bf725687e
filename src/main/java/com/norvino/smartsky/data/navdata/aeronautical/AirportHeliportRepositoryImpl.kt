/*
 * Answers airport and heliport queries against the AirportHeliport table. Each query builds a
 * select over one of two column lists, then, inside the cursor callback, gathers runways before
 * parsing rows. Runways come from RunwayRepository in one call keyed by the uuids the cursor
 * holds, and are grouped by airport uuid for the row parser. The cursor must be rewound after that
 * first pass, before the parser reads it. When db is null, the list queries return an empty list
 * and getDetails returns null.
 */
package com.norvino.smartsky.data.navdata.aeronautical

import android.database.Cursor

import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDbHelper
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDbUtils
import com.norvino.smartsky.database.sqlite.aeronautical.rowparsers.AirportHeliportInfoRowParser
import com.norvino.smartsky.database.sqlite.aeronautical.rowparsers.AirportHeliportRowParser
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.extensions.sqlite.parseRow
import com.norvino.smartsky.extensions.sqlite.parseRows
import com.norvino.smartsky.extensions.sqlite.toValuesString
import com.norvino.smartsky.models.geojson.geometry.BoundingBox
import com.norvino.smartsky.models.navdata.aeronautical.AirportHeliport
import com.norvino.smartsky.models.navdata.aeronautical.Runway
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirportHeliportInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirportHeliportType

import org.jetbrains.anko.db.select

class AirportHeliportRepositoryImpl(
        databaseManager: AeronauticalDatabaseManager,
        private val runwayRepository: RunwayRepository
) : AeronauticalRepository(databaseManager), AirportHeliportRepository {

    /**
     * Columns for the info lists; "uuid" must stay because parseRunways reads it from every row.
     */
    private val airportInfoFields by lazy {
        arrayOf(
                "uuid",
                "locationIndicatorICAO",
                AeronauticalDbHelper.NAME_ALIAS, "type",
                "controltype",
                "abandoned",
                "geom"
        )
    }

    /**
     * Columns for getDetails, adding radio, elevation and magnetic variation to the info set;
     * "uuid" is again needed by parseRunways.
     */
    private val airportDetailsFields by lazy {
        arrayOf(
                "uuid",
                "locationIndicatorICAO",
                AeronauticalDbHelper.NAME_ALIAS, "type",
                "controltype",
                "radio",
                "elevationValue",
                "elevationUnit",
                "magneticVariation",
                "abandoned",
                "geom"
        )
    }

    override fun findAll(keys: Set<String>): List<AirportHeliportInfo> {
        // One values string fills all three IN lists, so a key matches on the ICAO indicator, name
        // or name_ru.
        val keysString = keys.toValuesString()

        return db?.select("AirportHeliport", *airportInfoFields)
                ?.whereArgs("locationIndicatorICAO IN $keysString OR name IN $keysString OR name_ru IN $keysString")
                ?.exec {
                    val runways = parseRunways(this)
                    parseRows(AirportHeliportInfoRowParser(runways))
                } ?: emptyList()
    }

    override fun getDetails(uuid: String): AirportHeliport? {
        return db?.select("AirportHeliport", *airportDetailsFields)
                ?.whereSimple("uuid = ?", uuid)
                ?.exec {
                    val runways = parseRunways(this)
                    parseRow(AirportHeliportRowParser(runways))
                }
    }

    /**
     * Collects the airport uuids of all cursor rows, rewinds the cursor and
     * returns their runways grouped by airport uuid.
     */
    private fun parseRunways(cursor: Cursor): Map<String, List<Runway>> {
        val uuids = mutableMapOf<String, MutableList<Runway>>()

        while (cursor.moveToNext()) {
            val uuid = cursor["uuid"]?.asString()
            // Only the first sighting adds an entry, so each airport uuid is a key once even if
            // rows repeat it; rows with a null uuid are skipped.
            if (uuid != null && uuids[uuid] == null) {
                uuids[uuid] = mutableListOf()
            }
        }
        // Position -1 is before the first row, so the row parser that runs next reads from the
        // start instead of past the last row.
        cursor.moveToPosition(-1)

        // Airports without runways get no entry in the grouped map.
        return runwayRepository.getAll(uuids.keys)
                .groupBy { it.airportUuid }
    }

    override fun findAll(designator: String?, name: String): List<AirportHeliportInfo> {
        val selectName = "(name = ? " +
                "OR name_ru = ?)"

        val identifierName = "locationIndicatorICAO"
        // With designator "UUEE" the clause is "(name = ? OR name_ru = ?) AND
        // locationIndicatorICAO = ?"; with null it ends in "IS NULL" and needs no third argument.
        val identifierValue = designator?.let { "= ?" } ?: "IS NULL"
        // listOfNotNull drops a null designator, so the argument count (3 or 2) matches the
        // placeholders.
        val args = listOfNotNull(name, name, designator).toTypedArray()

        return db?.select("AirportHeliport", *airportInfoFields)
                ?.whereSimple("$selectName AND $identifierName $identifierValue", *args)
                ?.exec {
                    val runways = parseRunways(this)
                    parseRows(AirportHeliportInfoRowParser(runways))
                } ?: emptyList()
    }

    override fun findAll(boundingBox: BoundingBox,
                         types: List<AirportHeliportType>): List<AirportHeliportInfo> {
        // The spatial filter comes from AeronauticalDbUtils, and types are matched by their enum
        // names in an IN list.
        return db?.select("AirportHeliport", *airportInfoFields)
                ?.whereArgs("${AeronauticalDbUtils.buildPointCapturePredicate(boundingBox)} \n" +
                        "                     AND type IN ${types.map { it.name }
                        .toValuesString()}")
                ?.exec {
                    val runways = parseRunways(this)
                    parseRows(AirportHeliportInfoRowParser(runways))
                } ?: emptyList()
    }

    override fun search(name: String): List<AirportHeliportInfo> {
        val conditions = "\n                    locationIndicatorICAO LIKE ? OR  \n" +
                "                    name LIKE ? OR \n" +
                "                    name_ru LIKE ?\n                    "

        return db?.select("AirportHeliport", *airportInfoFields)
                ?.whereSimple(conditions, "$name%", "%$name%", "%$name%")
                ?.limit(15)
                ?.exec {
                    val runways = parseRunways(this)
                    parseRows(AirportHeliportInfoRowParser(runways))
                } ?: emptyList()
    }

}
