package com.obdeno.bookkeeping.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Catches every Throwable, so a null string, a string not matching the pattern, or a bad
     * pattern all return 0 instead of throwing.
     */
    private static long parseMillis(String dateStr, String pattern) {
        try {
            // A new formatter per call: SimpleDateFormat keeps mutable parse state, so one shared
            // instance could mix up results under concurrent use.
            Date d = new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr);
            return d.getTime();
        } catch (Throwable ignore) {
        }
        return 0;
    }

    /**
     * Parse the given date string to millis.
     *
     * @param dateStr The string which to parse.
     * @param hasTime The given date string contains or not contains time information
     * @return 0 means parse error, otherwise success.
     */
    public static long parseMillis(String dateStr, boolean hasTime) {
        return parseMillis(dateStr, getDatePattern(hasTime));
    }

    /**
     * 获取日和月
     */
    public static String formatMonthDay(long millis) {
        // Zero-padded month and day, e.g. "03月05日".
        return formatMillis(millis, "MM月dd日");
    }

    private static String formatMillis(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date = new Date(millis);
        return format.format(date);
    }

    /**
     * Format the given millis into date string like yyyy-MM-dd HH:mm:ss.
     *
     * @param millis  The millis to be formatted into date string.
     * @param hasTime The given date string contains or not contains time information
     * @return The formatted date string which for the given millis.
     */
    public static String formatMillis(long millis, boolean hasTime) {
        return formatMillis(millis, getDatePattern(hasTime));
    }

    /**
     * 根据时间获取周几
     */
    public static String getWeekDay(String time) {
        // Uses the default locale and time zone. If parsing fails the trace is printed and cal
        // keeps the current time, so today's weekday is returned.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(formatter.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String str = "周";

        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so 1 gives "周日" and 2 gives "周一".
        if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
            str = str + "日";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 2) {
            str = str + "一";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 3) {
            str = str + "二";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 4) {
            str = str + "三";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 5) {
            str = str + "四";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 6) {
            str = str + "五";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 7) {
            str = str + "六";
        }
        return str;
    }

    /**
     * parseMillis and formatMillis use the same pattern, so a string formatted with one hasTime
     * value parses back with the same value. Time is kept to whole seconds.
     */
    private static String getDatePattern(boolean hasTime) {
        if (hasTime) {
            return "yyyy-MM-dd HH:mm:ss";
        } else {
            return "yyyy-MM-dd";
        }
    }

    public static String formatDateTimeDot(long millis) {
        return formatMillis(millis, "yyyy.MM.dd HH:mm:ss");
    }

    public static String formatYearMonth(long millis) {
        return formatMillis(millis, "yyyy年MM月");
    }
}
