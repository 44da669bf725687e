/*
 * Converts between Date values and UTC strings in either a date-time or a date-only pattern, and
 * lets streaming JSON readers consume nulls. Both formatters are static and created once, so every
 * caller uses the same two instances.
 */
package com.norvino.smartsky.utils;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class JsonUtils {

    private static String datePattern = "yyyy-MM-dd";
    private static String dateTimePattern = "yyyy-MM-dd HH:mm";
    private static DateFormat dateFormatter;
    private static DateFormat dateTimeFormatter;

    static {
        dateFormatter = new SimpleDateFormat(datePattern, Locale.US);
        dateTimeFormatter = new SimpleDateFormat(dateTimePattern, Locale.US);
        dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateTimeFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * The longer pattern is tried first because the date-only parser would also accept the leading
     * part of a date-time string and drop the time. A date-only string fails the first parse and
     * falls through to the second, and input matching neither pattern gives null.
     */
    public static Date parseDate(String str) {
        try {
            return dateTimeFormatter.parse(str);
        } catch (Exception e) {
        }

        try {
            return dateFormatter.parse(str);
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * A non-null date is written with hours and minutes. A null date makes both format calls
     * throw, so the result is null.
     */
    public static String formatDate(Date date) {
        try {
            return dateTimeFormatter.format(date);
        } catch (Exception e) {
        }

        try {
            return dateFormatter.format(date);
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * When the next token is a JSON null, it is consumed and true is returned so the caller can
     * skip reading a value; otherwise nothing is consumed.
     */
    public static boolean checkNull(JsonReader in) throws IOException {
        if (in.peek().equals(JsonToken.NULL)) {
            in.skipValue();
            return true;
        } else {
            return false;
        }
    }
}
