/*
 * Maps dates to four-digit AIRAC codes, made of two year digits and the cycle's number within that
 * year, on a 28-day grid counted from bearingDate. It also maps a code plus an offset back to a
 * cycle start date.
 */
package com.norvino.smartsky.models;

import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AiracUtils {

    private final static Calendar bearingDate = new GregorianCalendar(2012, 0, 12);
    private static final int DAYS_PER_CYCLE = 28;

    public static String timeSliceToAirac(String time) {
        // A parse failure, or a date before bearingDate, yields null instead of an exception.
        try {
            return calculateAirac(FileUtils.TIMESLICE_DIR_FORMATTER.parse(time));
        } catch (Exception e) {
            return null;
        }
    }

    public static String calculateAirac(Date date) throws AiracException {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calculateAirac(calendar);
    }

    public static Date calculateByNumber(String airac, Integer num) {
        if (!airac.matches("\\d{4}"))
            return null;

        final SimpleDateFormat airacYearFormatter = new SimpleDateFormat("yy", Locale.US);
        try {
            final Date airacYear = airacYearFormatter.parse(airac.substring(0, 2));
            // Parsing yy gives 1 January of that year. The code's cycle digits plus num then
            // choose the cycle to return, so num 0 returns the code's own start.
            return calculate(airacYear, num + Integer.valueOf(airac.substring(2)));
        } catch (Exception e) {
            return null;
        }
    }

    private static Date calculate(Date date, Integer num) {
        final long diff = date.getTime() - bearingDate.getTime().getTime();
        final long diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        final long modDays = diffDays % DAYS_PER_CYCLE;
        // This counts whole cycles before date, plus num; the decrement covers a date that is
        // itself a cycle start. E.g. diffDays 30: 30/28 is 1, remainder 2, so num 1 gives mult 2,
        // the first start after date.
        int mult = (int) (diffDays / DAYS_PER_CYCLE + num);
        if (modDays == 0)
            mult--;

        final Calendar calendar = (Calendar) bearingDate.clone();
        calendar.add(Calendar.DAY_OF_MONTH, mult * DAYS_PER_CYCLE);
        return calendar.getTime();
    }

    private static String calculateAirac(Calendar calendar) throws AiracException {
        if (calendar.before(bearingDate)) {
            final SimpleDateFormat bearingSimpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
            final String dateName = bearingSimpleDateFormat.format(bearingDate.getTime());
            throw new AiracException("Date can't be earlier than bearingDate date: " + dateName);
        }

        // Adding the zone and DST offsets compares local wall-clock times, so a day shortened by a
        // DST switch does not truncate to one day less.
        final long diff = (calendar.getTime().getTime() + calendar.get(Calendar.ZONE_OFFSET)
                + calendar.get(Calendar.DST_OFFSET))
                - (bearingDate.getTime().getTime() + bearingDate.get(Calendar.ZONE_OFFSET)
                + bearingDate.get(Calendar.DST_OFFSET));
        final int cycles = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) / DAYS_PER_CYCLE;
        final Calendar c1 = (Calendar) bearingDate.clone();
        c1.add(Calendar.DAY_OF_MONTH, cycles * DAYS_PER_CYCLE);
        final int doy = c1.get(Calendar.DAY_OF_YEAR);

        // This is the ceiling of doy/28: a cycle starting on day 1 to 28 is period 01, and day 40
        // gives 1 remainder 12, so 02. The year digits come from c1, the cycle's start, not the
        // input date.
        int period = (doy / DAYS_PER_CYCLE) + (doy % DAYS_PER_CYCLE != 0 ? 1 : 0);
        final String result = String.valueOf(c1.get(Calendar.YEAR)).substring(2);
        return (period < 10) ? (result + "0" + period) : (result + period);
    }

    public static String calculateCurrentAirac() throws AiracException {
        final Calendar calendar = Calendar.getInstance(TimeUtils.utcTimeZone);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Today's UTC calendar date is rebuilt as local midnight, like bearingDate, so the code
        // follows the UTC date.
        final Calendar zeroCalendar = new GregorianCalendar(year, month, day);
        return calculateAirac(zeroCalendar);
    }

    public static class AiracException extends Exception {
        AiracException(String message) {
            super(message);
        }
    }
}
