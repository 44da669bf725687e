/*
 * Answers designated point queries from the DesignatedPoint table. Every method selects the same
 * five columns and parses the rows with one shared DesignatedPointInfoRowParser. When no database
 * is open, each method returns an empty list.
 */
package com.norvino.smartsky.data.navdata.aeronautical

import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDbUtils
import com.norvino.smartsky.database.sqlite.aeronautical.rowparsers.DesignatedPointInfoRowParser
import com.norvino.smartsky.extensions.sqlite.parseRows
import com.norvino.smartsky.extensions.sqlite.toValuesString
import com.norvino.smartsky.models.geojson.geometry.BoundingBox
import com.norvino.smartsky.models.navdata.aeronautical.displayable.DesignatedPointInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.DesignatedPointType

import org.jetbrains.anko.db.select

class DesignatedPointRepositoryImpl(databaseManager: AeronauticalDatabaseManager): AeronauticalRepository(databaseManager), DesignatedPointRepository {

    private val rowParser = DesignatedPointInfoRowParser()

    private val tableName = "DesignatedPoint"
    private val designatedPointInfoFields = arrayOf("uuid", "designator", "type", "reportingAtc", "geom")


    /**
     * Used by AirwaySegmentRepositoryImpl to resolve segment endpoints in one query; the IN list
     * is built from the set by toValuesString.
     */
    override fun findByUuids(uuids: Set<String>): List<DesignatedPointInfo> {
        val df = db?.select(tableName, *designatedPointInfoFields)
            ?.whereArgs("uuid IN ${uuids.toValuesString()}")

        return df?.parseRows(rowParser) ?: listOf()
    }

    override fun findAll(designator: String): List<DesignatedPointInfo> {
        val df = db?.select(tableName, *designatedPointInfoFields)
                ?.whereSimple("designator = ?", designator)

        return df?.parseRows(rowParser) ?: listOf()
    }

    /**
     * The keys are matched against designator, not uuid.
     */
    override fun findAll(keys: Set<String>): List<DesignatedPointInfo> {
        val df = db?.select(tableName, *designatedPointInfoFields)
            ?.whereArgs("designator IN ${keys.toValuesString()}")

        return df?.parseRows(rowParser) ?: listOf()
    }

    /**
     * The spatial predicate from AeronauticalDbUtils is combined with a type filter built from
     * enum names, so only points of the listed types inside the box are returned.
     */
    override fun findAll(boundingBox: BoundingBox, types: List<DesignatedPointType>): List<DesignatedPointInfo> {
        val df = db?.select(tableName, *designatedPointInfoFields)
                ?.whereArgs(
                        "${AeronauticalDbUtils.buildPointCapturePredicate(boundingBox)} \n" +
                        "                     AND type IN ${types.map { it.name }.toValuesString()}")

        return df?.parseRows(rowParser) ?: listOf()
    }

    /**
     * Substring match with a wildcard on both sides, unlike the prefix-only airway search, and at
     * most 15 points.
     */
    override fun search(key: String): List<DesignatedPointInfo> {
        val df = db?.select(tableName, *designatedPointInfoFields)
            ?.whereSimple("designator LIKE ?", "%$key%")
            ?.limit(15)

        return df?.parseRows(rowParser) ?: listOf()
    }

}
