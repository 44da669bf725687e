/*
 * Room access to the NOTAM tables: a summary row keyed by summaryId, and notam rows that point to
 * their summary through summaryId. insert(summary) writes the summary, deletes the notams stored
 * under that id, then stores the new ones, so each save replaces the list. Designator-based
 * helpers build the summaryId by appending the designator type's name.
 */
package com.norvino.smartsky.database.room.notam.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.norvino.smartsky.models.notam.Notam
import com.norvino.smartsky.models.notam.NotamDesignatorType
import com.norvino.smartsky.models.notam.NotamRoomEntity
import com.norvino.smartsky.models.notam.NotamSummary
import com.norvino.smartsky.models.notam.NotamSummaryRoomEntity

@Dao
interface NotamDao {

    @Insert
    fun insertRoom(roomNotamSummary: NotamSummaryRoomEntity)

    @Insert
    fun insertRoom(notams: List<NotamRoomEntity>)

    fun insert(summary: NotamSummary) {
        insertRoom(NotamSummaryRoomEntity(
                summaryId = summary.id,
                updateTime = summary.updateTime
        ))

        // Clearing runs after the summary insert and before the new rows are added, so old notams
        // for this id are not mixed with the new list.
        clearNotams(summary.id)

        insert(summary.id, summary.notams)
    }

    fun insert(summaryId: String, notams: List<Notam>) {
        // Each notam becomes one row tagged with the given summaryId. An empty list inserts
        // nothing.
        insertRoom(notams.map {
            NotamRoomEntity(
                    summaryId = summaryId,
                    series = it.series,
                    number = it.number,
                    year = it.year,
                    aim = it.aim,
                    startDate = it.startDate,
                    endDate = it.endDate,
                    estimated = it.estimated,
                    designation = it.designation,
                    reglament = it.reglament,
                    text = it.text,
                    sphere = it.sphere,
                    traffic = it.traffic,
                    purpose = it.purpose
            )
        })
    }

    @Query("DELETE FROM notams WHERE summaryId = :summaryId")
    fun clearNotams(summaryId: String)

    /**
     * The key is the designator followed by the enum constant's name; for example, designator
     * "UUEE" with a type named T gives "UUEET".
     */
    fun clearNotams(designator: String, designatorType: NotamDesignatorType)
            = clearNotams(designator + designatorType.name)

    fun getNotamSummary(designator: String, designatorType: NotamDesignatorType): NotamSummary? =
            getNotamSummary(designator + designatorType.name)

    /**
     * Returns null when no summary row has this id.
     */
    @Query("SELECT * FROM notam_summary WHERE summaryId = :summaryId limit 1")
    fun getNotamSummary(summaryId: String): NotamSummary?
}
