package com.norvino.smartsky.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date helpers. Aviation times are kept in UTC, so everything here works in UTC.
 */
object TimeUtils {

    @JvmField
    val utcTimeZone: TimeZone = TimeZone.getTimeZone("UTC")

    private const val DAY_MILLIS = 24L * 60L * 60L * 1000L

    /**
     * Formats the date in UTC. An invalid pattern gives null.
     */
    @JvmStatic
    fun formatDate(pattern: String, date: Date): String? {
        return try {
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = utcTimeZone }.format(date)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Calendar days from c1 to c2, each taken in its own calendar's time zone: 23:00 to 01:00 the
     * next day is 1, and c2 before c1 gives a negative count. Times of day do not count.
     */
    @JvmStatic
    fun daysBetween(c1: Calendar, c2: Calendar): Long {
        val start = startOfDayUtc(c1)
        val end = startOfDayUtc(c2)
        return (end - start) / DAY_MILLIS
    }

    /**
     * Midnight of the calendar's date, as the UTC instant with the same date.
     */
    private fun startOfDayUtc(calendar: Calendar): Long {
        return Calendar.getInstance(utcTimeZone).apply {
            clear()
            set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }.timeInMillis
    }
}
