package com.pridavio.calendarprovider;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers for CalendarHelper: RRULE UNTIL times (UTC, RFC 5545 form) and RRULE weekday codes.
 */
public class CalendarUtils {

    private static final String[] WEEK_DAYS = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};

    // Nothing to set up before the provider calls; kept for the callers that run it first.
    public static void prepare(Context context) {
    }

    /**
     * For example 2040-09-09 00:00 in UTC+8 gives "20400908T160000Z".
     */
    public static String formatUntilTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(millis);
    }

    /**
     * The RRULE code of the local weekday of millis, "MO" for a Monday.
     */
    public static String getWeekDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
