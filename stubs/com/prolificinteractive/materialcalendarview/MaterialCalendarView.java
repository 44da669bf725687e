// Stand-in for material-calendarview's MaterialCalendarView (com.prolificinteractive.materialcalendarview.MaterialCalendarView): a plain month grid that reports the day picked.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shows one month as a grid of 6 weeks under a row of weekday names, optionally under a top bar
 * with the month's name and arrows to the previous and next month. A horizontal swipe over the
 * view also turns the month. Tapping a day selects it and tells the OnDateSelectedListener.
 */
public class MaterialCalendarView extends LinearLayout {
    private static final int WEEKS = 6;
    private static final int DAYS_IN_WEEK = 7;
    /**
     * The selection color is fixed here and the calendar has no way to change it, whereas the
     * library takes it from the theme's accent color and lets setSelectionColor change it.
     */
    private static final int SELECTION_COLOR = 0xFF1E88E5;

    private final LinearLayout topBar;
    private final TextView monthTitle;
    private final TextView[] weekDayLabels = new TextView[DAYS_IN_WEEK];
    private final TextView[] dayCells = new TextView[WEEKS * DAYS_IN_WEEK];
    private final CalendarDay[] cellDays = new CalendarDay[WEEKS * DAYS_IN_WEEK];
    private final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private final int touchSlop;

    /** First day of the month on show. */
    private CalendarDay currentMonth;
    @Nullable
    private CalendarDay selectedDate;
    @Nullable
    private OnDateSelectedListener dateSelectedListener;
    @Nullable
    private OnMonthChangedListener monthChangedListener;

    private float downX;
    private float downY;
    private boolean swiping;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        // The attributes are only handed to LinearLayout: unlike the library, this stub reads none
        // of the calendar's own XML attributes, such as mcv_selectionColor or mcv_firstDayOfWeek.
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        topBar = new LinearLayout(context);
        topBar.setOrientation(HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = createArrow("<");
        previous.setOnClickListener(v -> showMonth(addMonths(currentMonth, -1)));
        monthTitle = createCell();
        TextView next = createArrow(">");
        next.setOnClickListener(v -> showMonth(addMonths(currentMonth, 1)));
        topBar.addView(previous, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        topBar.addView(monthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(next, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout weekDays = createRow();
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            TextView label = createCell();
            label.setText(names[weekDayAt(i)]);
            label.setAlpha(0.6f);
            weekDayLabels[i] = label;
            weekDays.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int week = 0; week < WEEKS; week++) {
            LinearLayout row = createRow();
            for (int i = 0; i < DAYS_IN_WEEK; i++) {
                final int index = week * DAYS_IN_WEEK + i;
                TextView cell = createCell();
                cell.setOnClickListener(v -> onDayClicked(index));
                dayCells[index] = cell;
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        currentMonth = firstOfMonth(CalendarDay.today());
        render();
    }

    public void setTopbarVisible(boolean visible) {
        topBar.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The day picked, or null while none is.
     */
    @Nullable
    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /**
     * Marks the day as picked without telling the listener; null clears the pick. The month on
     * show stays as it is.
     */
    public void setSelectedDate(@Nullable CalendarDay date) {
        selectedDate = date;
        render();
    }

    /**
     * The first day of the month on show.
     */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    /**
     * Shows the month holding the given day.
     */
    public void setCurrentDate(@Nullable CalendarDay day) {
        setCurrentDate(day, true);
    }

    /**
     * Shows the month holding the given day; the grid has no animation, so both ways are the same.
     */
    public void setCurrentDate(@Nullable CalendarDay day, boolean useSmoothScroll) {
        if (day == null) {
            return;
        }
        showMonth(firstOfMonth(day));
    }

    public void setOnDateChangedListener(@Nullable OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public void setOnMonthChangedListener(@Nullable OnMonthChangedListener listener) {
        monthChangedListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return trackSwipe(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackSwipe(event);
        return true;
    }

    /**
     * Follows a gesture over the view; a horizontal swipe turns to the next month (to the left) or
     * the previous one (to the right) when the finger lifts. Returns whether a swipe is going on.
     */
    private boolean trackSwipe(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    swiping = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    swiping = false;
                    showMonth(addMonths(currentMonth, event.getX() < downX ? 1 : -1));
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                break;
            default:
                break;
        }
        return swiping;
    }

    private void onDayClicked(int index) {
        CalendarDay day = cellDays[index];
        if (day == null) {
            return;
        }
        selectedDate = day;
        render();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(this, day, true);
        }
    }

    private void showMonth(CalendarDay firstDay) {
        if (firstDay.equals(currentMonth)) {
            return;
        }
        currentMonth = firstDay;
        render();
        if (monthChangedListener != null) {
            monthChangedListener.onMonthChanged(this, currentMonth);
        }
    }

    private void render() {
        Calendar month = currentMonth.toCalendar();
        String title = new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(month.getTime());
        monthTitle.setText(title);

        // Blank cells before the 1st, so it falls under its weekday.
        int leading = (month.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        int daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        CalendarDay today = CalendarDay.today();
        for (int index = 0; index < dayCells.length; index++) {
            TextView cell = dayCells[index];
            int dayOfMonth = index - leading + 1;
            if (dayOfMonth < 1 || dayOfMonth > daysInMonth) {
                cellDays[index] = null;
                cell.setText("");
                cell.setBackground(null);
                cell.setTypeface(Typeface.DEFAULT);
                cell.setClickable(false);
                continue;
            }
            CalendarDay day = CalendarDay.from(currentMonth.getYear(), currentMonth.getMonth(), dayOfMonth);
            cellDays[index] = day;
            cell.setText(String.valueOf(dayOfMonth));
            cell.setClickable(true);
            cell.setTypeface(day.equals(today) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            if (day.equals(selectedDate)) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(SELECTION_COLOR);
                cell.setBackground(circle);
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setBackground(null);
                cell.setTextColor(weekDayLabels[0].getTextColors());
            }
        }
    }

    /** Calendar's day-of-week value for grid column i. */
    private int weekDayAt(int column) {
        return (firstDayOfWeek - 1 + column) % DAYS_IN_WEEK + 1;
    }

    private static CalendarDay firstOfMonth(CalendarDay day) {
        return CalendarDay.from(day.getYear(), day.getMonth(), 1);
    }

    private static CalendarDay addMonths(CalendarDay day, int months) {
        Calendar calendar = day.toCalendar();
        calendar.add(Calendar.MONTH, months);
        return CalendarDay.from(calendar);
    }

    private LinearLayout createRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView createCell() {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        int padding = dp(10);
        cell.setPadding(0, padding, 0, padding);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return cell;
    }

    private TextView createArrow(String text) {
        TextView arrow = createCell();
        arrow.setText(text);
        arrow.setPadding(dp(16), dp(10), dp(16), dp(10));
        return arrow;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
