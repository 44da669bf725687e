/*
 * Loads airway route segments from the RouteSegment table and attaches the display info of each
 * segment's start and end point. The getAll overloads and search select rows and pass the open
 * cursor to buildAirwaySegmentsInfo. It reads the cursor three times: getPointsInfo collects
 * endpoint uuids and batch-loads them from the designated point and navaid repositories,
 * getSegmentsPointInfo pairs them per segment uuid, and AirwaySegmentInfoRowParser turns the rows
 * into results using those pairs. Each pass must leave the cursor before its first row for the
 * next pass to see every row.
 */
package com.norvino.smartsky.data.navdata.aeronautical

import android.database.Cursor

import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager
import com.norvino.smartsky.database.sqlite.aeronautical.rowparsers.AirwaySegmentInfoRowParser
import com.norvino.smartsky.database.sqlite.aeronautical.rowparsers.AirwaySegmentRowParser
import com.norvino.smartsky.extensions.sqlite.get
import com.norvino.smartsky.extensions.sqlite.parseRow
import com.norvino.smartsky.extensions.sqlite.parseRows
import com.norvino.smartsky.extensions.sqlite.toValuesString
import com.norvino.smartsky.models.navdata.aeronautical.AirwaySegment
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirwaySegmentInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo

import org.jetbrains.anko.db.select

class AirwaySegmentRepositoryImpl(
        databaseManager: AeronauticalDatabaseManager,
        private val designatedPointRepository: DesignatedPointRepository,
        private val navaidRepository: NavaidRepository
): AeronauticalRepository(databaseManager), AirwaySegmentRepository {

    private val segmentRowParser = AirwaySegmentRowParser()

    private val tableName = "RouteSegment"
    /**
     * The four endpoint uuid columns are read by name in getPointsInfo and getSegmentsPointInfo,
     * so leaving them out of this list would leave no segment with resolved ends.
     */
    private val segmentInfoFields = arrayOf("uuid", "designator", "start", "end", "magneticTrack", "reverseMagneticTrack", "geom", "lowerLimitValue", "lowerLimitUnit", "lowerLimitReference",  "upperLimitValue", "upperLimitUnit", "upperLimitReference", "uuidDsgnPtStart", "uuidDsgnPtEnd", "uuidNvdStart", "uuidNvdEnd")


    /**
     * Selects every column of the row with this uuid and parses it as a full AirwaySegment; with
     * no open database the result is null.
     */
    override fun getDetails(uuid: String): AirwaySegment? {
        val df = db?.select(tableName)
            ?.whereSimple("uuid = ?", uuid)

        return df?.parseRow(segmentRowParser)
    }

    override fun getAll(designator: String): List<AirwaySegmentInfo> {
        val df = db?.select(tableName, *segmentInfoFields)
            ?.whereSimple("designator = ?", designator)

        // exec hands the open cursor to buildAirwaySegmentsInfo, and a null database gives an
        // empty list.
        return df?.exec { buildAirwaySegmentsInfo(this) } ?: listOf()
    }

    override fun getAll(designators: Set<String>): List<AirwaySegmentInfo> {
        val df = db?.select(tableName, *segmentInfoFields)
                ?.whereArgs("designator IN ${designators.toValuesString()}")

        return df?.exec { buildAirwaySegmentsInfo(this) } ?: listOf()
    }

    /**
     * In SQLite, "==" is equality, so only segments running from start to end in that direction
     * match, not the reverse.
     */
    override fun getAll(start: String, end: String): List<AirwaySegmentInfo> {
        val df = db?.select(tableName, *segmentInfoFields)
            ?.whereSimple("start == ? AND end == ?", start, end)

        return df?.exec { buildAirwaySegmentsInfo(this) } ?: listOf()
    }

    /**
     * Prefix match on the designator, grouped so each airway appears once, capped at 10 airways;
     * every segment of those airways is then loaded. For example, "UL6" can yield all segments of
     * both UL60 and UL612.
     */
    override fun search(query: String): List<AirwaySegmentInfo> {
        val cursor = db?.select(tableName, "designator")
            ?.whereSimple("designator LIKE ?", "$query%")
            ?.groupBy("designator")
            ?.limit(10)
            ?.exec {
                val airwayDesignators = mutableSetOf<String>()
                // A row with a null designator is skipped instead of ending the loop.
                while (moveToNext()) airwayDesignators.add(get("designator")?.asString() ?: continue)
                airwayDesignators
            }

        return getAll(cursor ?: setOf())
    }


    /**
     * Endpoint info must be built before parsing, because the row parser looks it up by segment
     * uuid.
     */
    private fun buildAirwaySegmentsInfo(cursor: Cursor):  List<AirwaySegmentInfo>{
        val infoByStartEnd = getSegmentsPointInfo(cursor)
        return cursor.parseRows(AirwaySegmentInfoRowParser(infoByStartEnd))
    }

    private fun getSegmentsPointInfo(cursor: Cursor): Map<String, Pair<PointInfo, PointInfo>> {
        val infoByUuid = getPointsInfo(cursor)

        return mutableMapOf<String, Pair<PointInfo, PointInfo>>().apply {
            while (cursor.moveToNext()) {

                // A row is left out of the map when it has no uuid, or when neither column for one
                // of its ends resolves to loaded info. A designated point uuid that was not found
                // falls back to the navaid uuid.
                val uuid = cursor["uuid"]?.asString() ?: continue
                // A segment end is either a designated point or, failing that, a navaid
                val start = cursor["uuidDsgnPtStart"]?.asString()?.let { infoByUuid[it] }
                        ?: cursor["uuidNvdStart"]?.asString()?.let { infoByUuid[it] }
                        ?: continue

                val end = cursor["uuidDsgnPtEnd"]?.asString()?.let { infoByUuid[it] }
                        ?: cursor["uuidNvdEnd"]?.asString()?.let { infoByUuid[it] }
                        ?: continue

                // If a uuid repeats, the first resolved pair is kept.
                if (this[uuid] == null) this[uuid] = Pair(start, end)
            }
            // Rewind so the rows can be parsed again
            cursor.moveToPosition(-1)
        }
    }

    /**
     * Gathers all endpoint uuids first so each repository is queried once with a set, not once per
     * row; sets drop uuids shared by neighbouring segments.
     */
    private fun getPointsInfo(cursor: Cursor):  Map<String, PointInfo> {
        val designatedPointUuids = mutableSetOf<String>()
        val navaidUuids = mutableSetOf<String>()

        while (cursor.moveToNext()) {
            cursor["uuidDsgnPtStart"]?.asString()?.also { designatedPointUuids.add(it) }
            cursor["uuidDsgnPtEnd"]?.asString()?.also { designatedPointUuids.add(it) }
            cursor["uuidNvdStart"]?.asString()?.also { navaidUuids.add(it) }
            cursor["uuidNvdEnd"]?.asString()?.also { navaidUuids.add(it) }
        }
        // Rewind so the rows can be read again
        cursor.moveToPosition(-1)

        val designatedPointInfo = designatedPointRepository.findByUuids(designatedPointUuids)
        val navaidInfo = navaidRepository.findByUuids(navaidUuids)

        val designatedPointByUuid = mutableMapOf<String, PointInfo>().apply {
            designatedPointInfo.forEach { put(it.uuid, it) }
        }

        val navaidByUuid = mutableMapOf<String, PointInfo>().apply {
            navaidInfo.forEach { put(it.uuid, it) }
        }

        // Map plus lets the right side win, so a uuid found in both results maps to the navaid
        // info.
        return designatedPointByUuid + navaidByUuid
    }
}
