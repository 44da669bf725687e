// Stand-in for material-calendarview's OnDateSelectedListener (com.prolificinteractive.materialcalendarview.OnDateSelectedListener).
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

/**
 * Told when the user picks a day in the month grid.
 */
public interface OnDateSelectedListener {
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
