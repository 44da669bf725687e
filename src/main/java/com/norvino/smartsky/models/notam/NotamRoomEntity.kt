/*
 * Room row in the notams table with the same fields as Notam plus summaryId. Through
 * NotamSummary's @Relation, summaryId ties each row to one notam_summary row.
 */
package com.norvino.smartsky.models.notam

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norvino.smartsky.models.FlightRules
import java.util.Date

/**
 * With autoGenerate, leaving id at its default of 0 lets Room assign a new key on insert.
 */
@Entity(tableName = "notams")
class NotamRoomEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val summaryId: String,
    val series: String,
    val number: String,
    val year: String,
    val aim: String?,
    val startDate: Date,
    val endDate: Date? = null,
    val estimated: Boolean = false,
    val designation: String,
    val reglament: String?,
    val text: String,
    val sphere: List<NotamSphere>?,
    val traffic: List<FlightRules>?,
    val purpose: List<NotamPurpose>?
)
