/*
 * Turns an airspace NOTAM into detail rows: a timesheet section with a "from … to …" validity line
 * and the NOTAM's own schedule rows, then a NOTAM section holding its text. Start and end strings
 * are parsed as "yyyy-MM-dd HH:mm" in UTC and reformatted. The year is shown only when it differs
 * from the current year.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import android.content.Context
import android.content.res.Resources

import com.norvino.smartsky.R
import com.norvino.smartsky.extensions.date.today
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.notam.AirspaceNotam
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.utils.TimeUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AirspaceNotamUiModelProvider(private val context: Context) {

    private val resources: Resources
        get() = context.resources

    /**
     * Parses the NOTAM start and end strings. Both the parsing and display formats use UTC, so the
     * shown times match the stored ones without a local shift.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).apply {
        timeZone = TimeUtils.utcTimeZone
    }

    private val timeFormat = SimpleDateFormat("HH:mm dd MMM", Locale.getDefault()).apply {
        timeZone = TimeUtils.utcTimeZone
    }

    private val timeFormatWithYear = SimpleDateFormat("HH:mm dd MMM y", Locale.getDefault()).apply {
        timeZone = TimeUtils.utcTimeZone
    }

    fun get(notam: AirspaceNotam): List<ListItem> {
        val result: MutableList<ListItem> = mutableListOf()

        result.add(Section(R.string.timesheet))
        val calendarStart = Calendar.getInstance()
        // A start in the current year renders as "HH:mm dd MMM"; any other year uses the same
        // pattern with the year appended.
        calendarStart.time = dateFormat.parse(notam.startDate)
        val currentYear = today().get(Calendar.YEAR)
        val dateStart: String?
        if (calendarStart.get(Calendar.YEAR) == currentYear) {
            dateStart = timeFormat.format(calendarStart.time)
        } else {
            dateStart = timeFormatWithYear.format(calendarStart.time)
        }

        // The end date uses the same year rule as the start. An estimated end gets the estimated
        // abbreviation after it.
        val dateEnd = if (notam.endDate != null) {
            val calendarEnd = Calendar.getInstance()
            calendarEnd.time = dateFormat.parse(notam.endDate)
            if (calendarEnd.get(Calendar.YEAR) == currentYear) {
                timeFormat.format(calendarEnd.time)
            } else {
                timeFormatWithYear.format(calendarEnd.time)
            }
        } else {
            null
        }?.let { calendarEnd ->
            if (notam.estimated) "$calendarEnd ${resources.getString(R.string.estimated_abbr)}" else calendarEnd
        }

        val timeText = StringBuilder()
        timeText.append("${context.getString(R.string.from)} ")
        timeText.append(dateStart)

        // With no end date, an estimated NOTAM gets the permanent abbreviation appended right
        // after the start. A non-estimated one shows only the "from" part.
        if (dateEnd == null && notam.estimated) {
            timeText.append(context.getString(R.string.permanent_abbr))
        } else if (dateEnd != null) {
            timeText.append(" ${context.getString(R.string.to).lowercase(Locale.getDefault())} ")
            timeText.append(dateEnd)
        }

        result.add(SimpleTextItem(timeText.toString()))
        // A new TimeScheduleUiModelProvider is created on every call to render the NOTAM's own
        // timesheet.
        result.addAll(TimeScheduleUiModelProvider(context).get(notam.timesheet))

        result.add(Section(R.string.notam))
        result.add(SimpleTextItem(notam.text))

        return result
    }
}
