package com.norvino.smartsky.database.room

import androidx.room.TypeConverter
import java.util.Date
import kotlin.jvm.JvmStatic

/**
 * Stores a Date column as its epoch milliseconds; null stays null both ways.
 */
object DateConverter {

    @JvmStatic
    @TypeConverter
    fun toDate(time: Long?): Date? = time?.let { Date(it) }

    @JvmStatic
    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time
}
