// Stand-in for material-calendarview's OnMonthChangedListener (com.prolificinteractive.materialcalendarview.OnMonthChangedListener).
package com.prolificinteractive.materialcalendarview;

/**
 * Told when the calendar shows another month; date is the first day of that month.
 */
public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
