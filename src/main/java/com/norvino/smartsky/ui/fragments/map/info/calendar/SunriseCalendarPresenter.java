/*
 * Builds the sunrise and sunset table for one geographic point and pushes the date, title and list
 * to the calendar screen through the view state. init has to store the point before the first view
 * attach, because onFirstViewAttach computes today's data from it straight away. All work uses
 * UTC, so the chosen day and the printed times both refer to UTC. onDateChanged recomputes the
 * list for a picked day, while setDateTitle switches the title between a month heading and a
 * single-day heading.
 */
package com.norvino.smartsky.ui.fragments.map.info.calendar;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;
import com.norvino.smartsky.base.BasePresenter;
import com.norvino.smartsky.models.geojson.geometry.Coordinates;
import com.norvino.smartsky.models.listitems.BaseListItem;
import com.norvino.smartsky.models.listitems.LabelObject;
import com.norvino.smartsky.models.listitems.ListItem;
import com.norvino.smartsky.models.listitems.ListSection;
import com.norvino.smartsky.utils.GeoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class SunriseCalendarPresenter extends BasePresenter<SunriseCalendarView> {

    /**
     * calculateSunriseSunset dereferences this point, so it must be non-null before setToday or
     * onDateChanged runs.
     */
    private Coordinates geopoint;

    private TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");

    public void init(Coordinates geopoint) {
        this.geopoint = geopoint;
    }

    @Override
    protected void onFirstViewAttach() {
        setToday();
        super.onFirstViewAttach();
    }

    public void setToday() {
        Calendar today = GregorianCalendar.getInstance(this.utcTimeZone);
        getViewState().setDate(today);
        expandTitleFormat(today);
        calculateSunriseSunset(geopoint, today);
    }

    private void calculateSunriseSunset(Coordinates geopoint, Calendar calendar) {
        SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(new Location(geopoint.realmGet$latitude(), geopoint.realmGet$longitude()), utcTimeZone);
        List<BaseListItem> data = new ArrayList<>();
        // A header row comes first, then one row per event; an event that comes back null gets no
        // row, so the list may hold only the header.
        data.add(new ListSection("Время"));
        LabelObject item;
        // Civil sunrise fills the "Рассвет" row and civil sunset the "Сумерки" row; the official
        // times fill "Восход" and "Закат".
        Calendar astronomicalSunrise = calculator.getCivilSunriseCalendarForDate(calendar);
        if (astronomicalSunrise != null) {
            item = new LabelObject("Рассвет",
                    GeoUtils.timeFormatter.format(astronomicalSunrise.getTime()) + " UTC");
            data.add(new ListItem(item));
        }
        Calendar sunrise = calculator.getOfficialSunriseCalendarForDate(calendar);
        if (sunrise != null) {
            item = new LabelObject("Восход",
                    GeoUtils.timeFormatter.format(sunrise.getTime()) + " UTC");
            data.add(new ListItem(item));
        }

        Calendar sunset = calculator.getOfficialSunsetCalendarForDate(calendar);
        if (sunset != null) {
            item = new LabelObject("Закат",
                    GeoUtils.timeFormatter.format(sunset.getTime()) + " UTC");
            data.add(new ListItem(item));
        }

        Calendar astronomicalSunset = calculator.getCivilSunsetCalendarForDate(calendar);
        if (astronomicalSunset != null) {
            item = new LabelObject("Сумерки",
                    GeoUtils.timeFormatter.format(astronomicalSunset.getTime()) + " UTC");
            data.add(new ListItem(item));
        }

        // Example: sunrise 04:30 and sunset 20:45 UTC give 58,500,000 ms, which is 975 minutes, so
        // hr = 16 and minutes = 975 − 960 = 15, shown as "16 ч 15 мин".
        if (sunrise != null && sunset != null) {
            long timeOfDay = sunset.getTimeInMillis() - sunrise.getTimeInMillis();
            // In UTC the sunset can fall earlier on the clock than the sunrise of the same date,
            // which makes the span negative; adding a day turns −12 h into 12 h.
            if (timeOfDay < 0) {
                timeOfDay += TimeUnit.DAYS.toMillis(1);
            }
            // The conversion truncates leftover seconds, so the minutes shown are never rounded
            // up.
            long minutes = TimeUnit.MINUTES.convert(timeOfDay, TimeUnit.MILLISECONDS);
            long hr = minutes / 60;
            minutes -= hr * 60;
            item = new LabelObject("Долгота дня", hr + " ч " + (minutes) + " мин");
            data.add(new ListItem(item));
        }

        getViewState().setSunriseSunsetData(data);
    }

    public void onDateChanged(int year, int monthOfYear, int dayOfMonth) {
        Calendar date = GregorianCalendar.getInstance(this.utcTimeZone);
        // Calendar months count from zero, so a 1-based monthOfYear of 3 becomes index 2; hour and
        // minute keep the current time's values.
        date.set(year, monthOfYear - 1, dayOfMonth);
        calculateSunriseSunset(geopoint, date);
    }

    public void setDateTitle(int year, int monthOfYear, int dayOfMonth, boolean isSelected) {
        Calendar date = GregorianCalendar.getInstance(this.utcTimeZone);
        date.set(year, monthOfYear - 1, dayOfMonth);
        if (isSelected) {
            collapseTitleFormat(date);
        } else {
            expandTitleFormat(date);
        }
    }

    private void expandTitleFormat(Calendar date) {
        // LLLL is the standalone full month name, followed by the year; the UTC zone keeps the
        // month in step with the UTC calendar passed in.
        SimpleDateFormat sdf = new SimpleDateFormat("LLLL y", Locale.getDefault());
        sdf.setTimeZone(utcTimeZone);
        String result = sdf.format(date.getTime());
        // Only the first character is upper-cased, because some locales give standalone month
        // names in lowercase.
        result = result.substring(0, 1).toUpperCase() + result.substring(1);
        getViewState().setTitle(result);
    }

    private void collapseTitleFormat(Calendar date) {
        // Day, short month and year, left exactly as the locale formats them.
        SimpleDateFormat sdf = new SimpleDateFormat("d, MMM y", Locale.getDefault());
        sdf.setTimeZone(utcTimeZone);
        getViewState().setTitle(sdf.format(date.getTime()));
    }
}
