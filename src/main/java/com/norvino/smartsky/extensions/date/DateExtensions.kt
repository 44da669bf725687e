/*
 * Date and Calendar helpers that compare instants with the current moment or with local midnight,
 * build Calendars set to midnight a whole number of days back, and read single Calendar fields;
 * every call reads the clock again, so two calls may see slightly different moments.
 */
package com.norvino.smartsky.extensions.date

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

fun now() = Date()
fun Date.isBeforeToday() = this.before(today().time)
fun Date.isTodayOrLater() = this.isToday() || this.after(now())
fun Date.isAfterNow() =  this.after(now())
fun Date.isBeforeNow() = this.before(now())
fun Date.isEqualsNow() = this.equals(now())

/**
 * Uses the default time zone and locale, so the midnight here is local midnight.
 */
fun today(): Calendar {
    val calendar = GregorianCalendar.getInstance()
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar
}

fun yesterday (): Calendar {
    val result = today()
    result.add(Calendar.DAY_OF_MONTH, -1)
    return result
}

fun monthAgo(): Calendar {
    val result = today()
    // Goes back a fixed 30 days, not one calendar month.
    result.add(Calendar.DAY_OF_MONTH, -30)
    return result
}

fun weekAgo(): Calendar {
    val result = today()
    result.add(Calendar.DAY_OF_MONTH, -7)
    return result
}

val gregorianCalendarUtc: Calendar get() = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"))
val Calendar.year: Int get() = get(Calendar.YEAR)
val Calendar.month:Int get() = get(Calendar.MONTH)
val Calendar.dayOfMonth: Int get() = get(Calendar.DAY_OF_MONTH)
val Calendar.minute: Int get()  = get(Calendar.MINUTE)
val Calendar.hourOfDay: Int get() = get(Calendar.HOUR_OF_DAY)

fun Date.isToday(): Boolean {
    val c = Calendar.getInstance()
    c.time = this
    val today = today()
    // True only for the same local calendar day; the time of day of either value is ignored.
    return (c[Calendar.ERA] == today[Calendar.ERA] && c[Calendar.YEAR] == today[Calendar.YEAR] && c[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR])
}
