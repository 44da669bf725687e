/*
 * Reads airspace records from the aeronautical SQLite database through the inherited db handle,
 * using Anko's select builder. Each query takes its columns from one of two lazy field arrays and
 * hands the rows to a matching parser: the detail set yields a single Airspace, and the info set
 * yields AirspaceInfo lists. If db is null, the detail lookup returns null and the list lookups
 * return an empty list. getSelected keeps rows whose type is listed and whose bounding box holds
 * the location; for a box from longitude 170 to -170, a point at 175 passes because 170 <= 175.
 */
package com.norvino.smartsky.data.navdata.aeronautical

import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDbHelper
import com.norvino.smartsky.database.sqlite.aeronautical.rowparsers.AirspaceInfoRowParser
import com.norvino.smartsky.database.sqlite.aeronautical.rowparsers.AirspaceRowParser
import com.norvino.smartsky.extensions.sqlite.parseRow
import com.norvino.smartsky.extensions.sqlite.parseRows
import com.norvino.smartsky.extensions.sqlite.toValuesString
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.Airspace
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo

import kotlin.collections.emptyList

import org.jetbrains.anko.db.select

class AirspaceRepositoryImpl(
    databaseManager: AeronauticalDatabaseManager
): AeronauticalRepository(databaseManager), AirspaceRepository {

    /**
     * Parsers are built on first use and reused by every later query.
     */
    private val airspaceRowParser by lazy { AirspaceRowParser() }
    private val airspaceInfoRowParser by lazy { AirspaceInfoRowParser() }

    /**
     * Columns for getDetails: beyond the info set it adds controltype, timesheet, radio and
     * organisationAuthority, but it omits uuid and the bounding box.
     */
    private val airspaceDetailsFields by lazy {
        arrayOf(
                "designator",
                AeronauticalDbHelper.NAME_ALIAS,
                "type",
                "service",
                "status",
                "controltype",
                "timesheet",
                "radio",
                "organisationAuthority",
                "geom",
                "lowerLimitValue",
                "lowerLimitUnit",
                "lowerLimitReference",
                "upperLimitValue",
                "upperLimitUnit",
                "upperLimitReference"
        )
    }

    /**
     * Columns for list queries, including uuid, the key getDetails looks up by, and the four
     * corner values that getSelected filters on.
     */
    private val airspaceInfoFields by lazy {
        arrayOf(
                "uuid",
                "designator",
                AeronauticalDbHelper.NAME_ALIAS,
                "type",
                "status",
                "service",
                "geom",
                "lowerLimitValue",
                "lowerLimitUnit",
                "lowerLimitReference",
                "upperLimitValue",
                "upperLimitUnit",
                "upperLimitReference",
                "lowerLeftLatitude",
                "lowerLeftLongitude",
                "upperRightLatitude",
                "upperRightLongitude"
        )
    }

    /**
     * The uuid goes in as a bound argument rather than being spliced into the SQL.
     */
    override fun getDetails(uuid: String): Airspace? = db?.select("Airspace", *airspaceDetailsFields)
        ?.whereSimple("uuid = ?", uuid)
        ?.parseRow(airspaceRowParser)

    /**
     * Returns every row sharing the designator, so the list may hold several entries.
     */
    override fun getByDesignator(designator: String): List<AirspaceInfo> = db?.select("Airspace", *airspaceInfoFields)
        ?.whereSimple("designator = ?", designator)
        ?.parseRows(airspaceInfoRowParser) ?: emptyList()

    // A bounding box whose lowerLeftLongitude is greater than its upperRightLongitude crosses the antimeridian.
    override fun getSelected(location: Coordinates, types: List<String>): List<AirspaceInfo> = db?.select("Airspace", *airspaceInfoFields)
        ?.whereArgs(
                """
                    type IN ${types.toValuesString()} AND 
                    lowerLeftLatitude <= ${location.latitude} AND 
                    upperRightLatitude >= ${location.latitude} AND  
                    CASE WHEN  lowerLeftLongitude > upperRightLongitude
                        THEN
                            (lowerLeftLongitude <= ${location.longitude} OR 
                            upperRightLongitude >= ${location.longitude})
                        ELSE 
                            lowerLeftLongitude <= ${location.longitude} AND 
                            upperRightLongitude >= ${location.longitude}
                        END"""
        )?.parseRows(airspaceInfoRowParser) ?: emptyList()
}
