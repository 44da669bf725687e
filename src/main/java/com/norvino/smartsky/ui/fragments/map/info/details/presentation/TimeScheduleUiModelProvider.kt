/*
 * Turns timesheet records into label/value list items for a details screen. get() splits records
 * into excluded and active ones. Active records that have both times are split into weekday-based
 * and date-based schedules, grouped by day or date range, and given merged time periods. All
 * excluded records fold into one two-line item. Day and month names come from the default locale's
 * DateFormatSymbols, read once on first use, and fixed labels come from string resources.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import android.content.Context
import android.content.res.Resources
import com.norvino.smartsky.R
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.navdata.aeronautical.properties.DayCode
import com.norvino.smartsky.models.navdata.aeronautical.properties.Timesheet
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.PropertyValueItem
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class TimeScheduleUiModelProvider(private val context: Context) {

    private val resources: Resources get() = context.resources
    /**
     * Built once on first access, so a later change of the default locale is not picked up by this
     * instance.
     */
    private val dayFormatSymbols by lazy { DateFormatSymbols(Locale.getDefault()) }
    private val weekdays by lazy { dayFormatSymbols.weekdays }
    private val weekdaysShort by lazy { dayFormatSymbols.shortWeekdays }
    private val monthsShortNames by lazy { dayFormatSymbols.shortMonths }

    /**
     * Ordering uses month first, then day, with no year, so (dayOfMonth 5, month 3) sorts before
     * (1, 4).
     */
    data class CalendarDay(val dayOfMonth: Int, val month: Int) : Comparable<CalendarDay> {
        override fun compareTo(other: CalendarDay) =
            month.compareTo(other.month).takeIf { it != 0 } ?: dayOfMonth.compareTo(other.dayOfMonth)

        companion object {
            // Reads "day-month" order, so "12-01" gives day 12 of month 1. Parts after the second
            // are ignored, fewer than two throw IllegalStateException, and non-numeric parts throw
            // NumberFormatException from toInt.
            fun fromString(str: String) = str.split('-').takeIf { it.size >= 2 }
                ?.let { CalendarDay(it[0].toInt(), it[1].toInt()) }
                ?: throw IllegalStateException("Invalid AIXM Timesheet date format")
        }
    }

    class TimePeriod(val startTime: String, val endTime: String) {
        override fun toString(): String = "$startTime-$endTime"
    }

    class DaySchedule(val day: DayCode, val dayTil: DayCode?, val timePeriods: List<TimePeriod>)

    class DateSchedule(val startDate: CalendarDay, val endDate: CalendarDay?, val timePeriods: List<TimePeriod>)

    /**
     * Only the four special codes have fixed texts; every other code goes through the weekday
     * lookup, which throws for anything outside SUN to SAT.
     */
    private fun getDayCodeShort(dayCode: DayCode) = when (dayCode) {
        DayCode.ANY -> resources.getString(R.string.daily)
        DayCode.WORK_DAY -> resources.getString(R.string.on_workdays)
        DayCode.BEF_HOL -> resources.getString(R.string.before_holidays)
        DayCode.HOL -> resources.getString(R.string.holidays)
        else -> getWeekDay(dayCode)
    }

    /**
     * ANY and WORK_DAY throw here, so get() fails if an excluded weekday-based timesheet carries
     * either code.
     */
    private fun getDayCodeExcluded(dayCode: DayCode) = when (dayCode) {
        DayCode.ANY -> throw IllegalArgumentException("Any day exclusions is nonsensical")
        DayCode.WORK_DAY -> throw IllegalArgumentException("Work days exclusions is nonsensical")
        DayCode.BEF_HOL -> resources.getString(R.string.before_holidays_excluded)
        DayCode.HOL -> resources.getString(R.string.holidays_excluded)
        else -> getWeekDayShort(dayCode)
    }

    /**
     * Months are 1-based while shortMonths is 0-based, so month 1 reads index 0 and month 0
     * throws.
     */
    private fun getMonthNameShort(month: Int) = monthsShortNames[month - 1]

    private fun getWeekDayShort(dayCode: DayCode) = weekdaysShort[getWeekDayIndex(dayCode)].capitalize()

    private fun getWeekDay(dayCode: DayCode) = weekdays[getWeekDayIndex(dayCode)].capitalize()

    /**
     * Calendar.SUNDAY to SATURDAY are 1 to 7, matching the weekday arrays of DateFormatSymbols,
     * whose index 0 is unused.
     */
    private fun getWeekDayIndex(dayCode: DayCode) = when (dayCode) {
        DayCode.SUN -> Calendar.SUNDAY
        DayCode.MON -> Calendar.MONDAY
        DayCode.TUE -> Calendar.TUESDAY
        DayCode.WED -> Calendar.WEDNESDAY
        DayCode.THU -> Calendar.THURSDAY
        DayCode.FRI -> Calendar.FRIDAY
        DayCode.SAT -> Calendar.SATURDAY
        else -> throw IllegalArgumentException()
    }

    private fun formatCalendarDay(calendarDay: CalendarDay) = "${calendarDay.dayOfMonth} ${getMonthNameShort(calendarDay.month)}"

    /**
     * 00:00-24:00 becomes the 24-hours label, and any other end of 24:00 is shown as 00:00, so
     * 18:00-24:00 reads "18:00-00:00". Periods are joined by comma and newline, with a trailing
     * space.
     */
    private fun formatTimePeriods(timePeriods: List<TimePeriod>) =
        timePeriods.joinToString(",\n", postfix = " ") {
            when {
                (it.startTime == "00:00") && (it.endTime == "24:00") -> resources.getString(R.string._24_hours)
                (it.endTime == "24:00") -> it.startTime + "-00:00"
                else -> it.toString()
            }
        }

    /**
     * Also returned by get() for null or empty input, so every such call shares this one instance.
     */
    val daily24HoursItem by lazy {
        PropertyValueItem(resources.getString(R.string.daily), value = resources.getString(R.string._24_hours))
    }

    private val Timesheet.isDaySchedule get() = day != null
    private fun Timesheet.isInactive() = this.excluded
    private fun Timesheet.hasAnyTimePeriod() = startTime != null && endTime != null

    /**
     * Items come out in a fixed order: weekday-based schedules, then date-based ones, then at most
     * one exclusions item.
     */
    fun get(timesheets: List<Timesheet>?): List<ListItem> {
        val items = mutableListOf<ListItem>()

        if (timesheets.isNullOrEmpty()) {
            items.add(daily24HoursItem)
            return items
        }

        val (inactive, active) = timesheets.partition { it.isInactive() }
        // Active records missing either time are dropped here and shown nowhere.
        val (daySchedules, dateSchedules) = active.filter { it.hasAnyTimePeriod() }.partition { it.isDaySchedule }

        // Sorting before groupBy keeps groups in DayCode ordinal order, because groupBy preserves
        // first-seen order. The key joins day and dayTil, as in "MON-FRI".
        val dayItems = daySchedules
            .sortedBy { it.day!!.ordinal }
            .groupBy { it.day.toString() + (it.dayTil?.let { til -> "-$til" } ?: "") }
            .values
            .map {
                val first = it.first()
                // Periods sort on their "start-end" text, so "08:00-12:00" comes before
                // "13:00-17:00".
                DaySchedule(first.day!!, first.dayTil, it.map { ts -> TimePeriod(ts.startTime!!, ts.endTime!!) }.sortedBy { tp -> tp.toString() })
            }
            .map(::getDayScheduleItem)

        // Groups are keyed on the raw date strings, and only sorted after parsing, by month then
        // day. Records without a start date are skipped.
        val dateItems = dateSchedules
            .filter { it.startDate != null }
            .groupBy { it.startDate + (it.endDate?.let { til -> "-$til" } ?: "") }
            .values
            .map { dateSchedules ->
                with(dateSchedules.first()) {
                    val timePeriods = dateSchedules.map { TimePeriod(it.startTime!!, it.endTime!!) }.sortedBy { it.toString() }
                    DateSchedule(CalendarDay.fromString(startDate!!), endDate?.let { CalendarDay.fromString(it) }, timePeriods)
                }
            }
            .sortedBy { it.startDate }
            .map(::getDateScheduleItem)

        items += dayItems + dateItems

        // Every excluded record lands in this single item, whether or not it has times.
        if (inactive.isNotEmpty()) {
            items += PropertyValueItem(
                resources.getString(R.string.timesheet_excluded) + ":",
                value = getExclusionsFormatted(inactive),
                type = PropertyValueItem.Type.TWO_LINE
            )
        }

        return items
    }

    /**
     * Weekday-based exclusions come first in ordinal order, joined with ", ". Date exclusions
     * follow, grouped by the month of their start date.
     */
    private fun getExclusionsFormatted(exclusions: List<Timesheet>): String {
        val (daySchedules, dateSchedules) = exclusions.partition { it.isDaySchedule }

        return StringBuilder().apply {
            daySchedules
                .takeIf { it.isNotEmpty() }
                ?.let {
                    append(it.sortedBy { it.day!!.ordinal }.joinToString { getDayCodeExcluded(it.day!!) })
                }

            // Date exclusions are listed per month, e.g. "3 - 5, 12 Jan"
            dateSchedules
                .filter { it.startDate != null }
                .map { DateSchedule(CalendarDay.fromString(it.startDate!!), it.endDate?.let { CalendarDay.fromString(it) }, listOf()) }
                .sortedBy { it.startDate }
                .groupBy { it.startDate.month }
                .forEach { (month, dateSchedules) ->
                    val period = dateSchedules.joinToString(postfix = " " + getMonthNameShort(month)) {
                        // A missing end, or one equal to the start, prints only the start day. So
                        // 3 to 5 Jan plus 12 Jan gives "3 - 5, 12".
                        it.startDate.dayOfMonth.toString() + ((it.endDate
                            ?.takeIf { end -> end != it.startDate }
                            ?.let { end -> " - ${end.dayOfMonth}" }) ?: "")
                    }
                    // Separates the month groups from each other and from any weekday part already
                    // written.
                    if (isNotEmpty()) append(", ")
                    append(period)
                }
        }.toString().capitalize()
    }

    private fun getDayScheduleItem(daySchedule: DaySchedule) =
        PropertyValueItem(getDayCodeShort(daySchedule.day).capitalize(), value = formatTimePeriods(daySchedule.timePeriods))

    /**
     * A same-month range gives "3 - 5 Jan" and a cross-month range gives "28 Jan - 3 Feb". A
     * missing end, or one equal to the start, gives "3 Jan".
     */
    private fun getDateScheduleItem(dateSchedule: DateSchedule): PropertyValueItem {
        val label = when {
            (dateSchedule.endDate != null) && (dateSchedule.endDate != dateSchedule.startDate) -> {
                if (dateSchedule.startDate.month == dateSchedule.endDate.month) {
                    "${dateSchedule.startDate.dayOfMonth} - ${dateSchedule.endDate.dayOfMonth} " +
                            getMonthNameShort(dateSchedule.startDate.month)
                } else {
                    formatCalendarDay(dateSchedule.startDate) + " - " + formatCalendarDay(dateSchedule.endDate)
                }
            }
            else -> formatCalendarDay(dateSchedule.startDate)
        }

        val value = formatTimePeriods(dateSchedule.timePeriods)

        return PropertyValueItem(label, value = value)
    }

    /**
     * Created once on first access and reused afterwards.
     */
    val timeScheduleSectionHeader by lazy { Section(R.string.timesheet) }

}
