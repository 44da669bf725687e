/*
 * Reads rows from the Navaid table of the aeronautical database with Anko's select builder and
 * turns them into NavaidInfo lists or a full Navaid record. Each query runs only when the
 * inherited db is non-null. When db is null, the list queries return an empty list and getDetails
 * returns null. The lazily built column arrays and row parsers are created on first use and shared
 * by all queries.
 */
package com.norvino.smartsky.data.navdata.aeronautical

import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDbHelper
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDbUtils
import com.norvino.smartsky.database.sqlite.aeronautical.rowparsers.NavaidInfoRowParser
import com.norvino.smartsky.database.sqlite.aeronautical.rowparsers.NavaidRowParser
import com.norvino.smartsky.extensions.sqlite.parseRow
import com.norvino.smartsky.extensions.sqlite.parseRows
import com.norvino.smartsky.extensions.sqlite.toValuesString
import com.norvino.smartsky.models.geojson.geometry.BoundingBox
import com.norvino.smartsky.models.navdata.aeronautical.Navaid
import com.norvino.smartsky.models.navdata.aeronautical.displayable.NavaidInfo

import org.jetbrains.anko.db.select

class NavaidRepositoryImpl(databaseManager: AeronauticalDatabaseManager) : AeronauticalRepository(databaseManager),
    NavaidRepository {

    private val navaidRowParser by lazy {
        NavaidRowParser()
    }

    private val navaidInfoRowParser by lazy {
        NavaidInfoRowParser()
    }

    /**
     * This column list is for the full record; it differs from navaidInfoFields only by also
     * selecting elevationValue.
     */
    private val navaidDetailsFields by lazy {
        arrayOf(
            "uuid",
            "designator",
            AeronauticalDbHelper.NAME_ALIAS,
            "type",
            "channel",
            "frequencyValue",
            "elevationValue",
            "geom"
        )
    }

    private val navaidInfoFields by lazy {
        arrayOf(
            "uuid",
            "designator",
            AeronauticalDbHelper.NAME_ALIAS,
            "type",
            "channel",
            "frequencyValue",
            "geom"
        )
    }

    /**
     * The IN clause is built by placing the toValuesString form of the set directly into the where
     * text, so no arguments are bound.
     */
    override fun findByUuids(uuids: Set<String>): List<NavaidInfo> = db?.run {
        select("Navaid", *navaidInfoFields).whereArgs("uuid IN ${uuids.toValuesString()}")?.parseRows(
            navaidInfoRowParser
        )
    } ?: emptyList()

    override fun getDetails(uuid: String): Navaid? = db?.run {
        // The uuid is bound to the placeholder and a single row is parsed into a Navaid, so the
        // result carries the extra elevation column.
        select("Navaid", *navaidDetailsFields).whereSimple("uuid = ?", uuid)?.parseRow(navaidRowParser)
    }

    override fun findAll(boundingBox: BoundingBox): List<NavaidInfo> = db?.run {
        // The whole spatial filter is the text returned by
        // AeronauticalDbUtils.buildPointCapturePredicate for the box.
        select("Navaid", *navaidInfoFields).whereArgs(AeronauticalDbUtils.buildPointCapturePredicate(boundingBox))?.parseRows(
            navaidInfoRowParser
        )
    } ?: emptyList()

    /**
     * Designator must match exactly, and a non-null name must equal either name or name_ru.
     */
    override fun findAll(designator: String, name: String?): List<NavaidInfo> = db?.run {
        // With a null name only the designator is compared; otherwise the same name is bound twice
        // so it can match either name or name_ru, and the exact designator is still required.
        if (name == null) select("Navaid", *navaidInfoFields).whereSimple("designator = ?", designator)
            ?.parseRows(navaidInfoRowParser)
        else select("Navaid", *navaidInfoFields).whereSimple(
            "(name = ? OR name_ru = ?) AND designator = ?",
            name.toString(),
            name.toString(),
            designator
        )?.parseRows(
            navaidInfoRowParser
        )
    } ?: emptyList()

    override fun getAll(designators: Set<String>): List<NavaidInfo> = db?.run {
        select("Navaid", *navaidInfoFields).whereArgs("designator IN ${designators.toValuesString()}")?.parseRows(
            navaidInfoRowParser
        )
    } ?: emptyList()

    /**
     * The designator matches only as a prefix ("UU" becomes "UU%"), while name and name_ru match
     * anywhere ("%UU%"); the result is capped at 15 rows with no ORDER BY.
     */
    override fun search(query: String): List<NavaidInfo> = db?.run {
        select("Navaid", *navaidInfoFields).whereSimple(
            """designator LIKE ? OR 
                            name LIKE ? OR 
                            name_ru LIKE ?""",
            "$query%",
            "%$query%",
            "%$query%"
        )?.limit(15)?.parseRows(navaidInfoRowParser)
    } ?: emptyList()
}
