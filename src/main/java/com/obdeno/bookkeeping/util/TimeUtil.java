/*
 * Holds static helpers for calendar and time values: month lengths, whole-day gaps, seconds shown
 * as hh:mm:ss, and Date/String conversion with SimpleDateFormat. A new formatter is built on each
 * call, so no formatter is shared between threads. Most parse helpers return null on failure and
 * formatDate2 returns "", while formatDate(Date, String) lets errors propagate. isInTimeRange
 * combines parseDate with second-based comparison.
 */
package com.obdeno.bookkeeping.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 获取当前系统时间的工具类
 */
public class TimeUtil {

    // 传入月份数和年份，返回该月的天数
    public static int getDaysInMonth(int year, int month) {
        // Months outside 1 to 12 give 0 rather than an error.
        int days = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. A year
                // divisible by 100 but not 400 gives 28.
                days = ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0) ? 29 : 28;
                break;
            default:
                days = 0;
                break;
        }
        return days;
    }

    public static int daysBetween(Date early, Date late) {
        long millisecondsToDays = 1000L * 60 * 60 * 24;
        long early_mills = getMillis(early);
        long late_mills = getMillis(late);
        // Division truncates toward zero, so only whole 24-hour spans count: 36 hours gives 1. If
        // late is before early the result is negative.
        return (int) ((late_mills - early_mills) / millisecondsToDays);
    }

    public static long getMillis(Date date) {
        // Goes through Calendar but returns the same instant as date.getTime(); a null date throws
        // NullPointerException.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        long millis = cal.getTimeInMillis();
        return millis;
    }

    public static String getCurrentDateTime() {
        // Uses the default locale and time zone of the device.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        String date = df.format(new Date(System.currentTimeMillis()));// 当前系统时间
        return date;
    }

    // 传入秒，返回时:分:秒
    public static String formatSeconds(int seconds) {
        // Zero and negative inputs both give "00:00:00".
        if (seconds <= 0) {
            return "00:00:00";
        }
        StringBuilder builder;
        String time;
        int sec_time;

        // Whole minutes. Under an hour the result is "00:mm:ss", e.g. 125 gives 2 minutes and 5
        // seconds, "00:02:05".
        int time1 = seconds / 60;
        if (time1 < 60) {
            sec_time = seconds - time1 * 60;
            time = padZero(sec_time);
            builder = new StringBuilder();
            builder.append("00:").append(padZero(time1)).append(":").append(time);
        } else {

            // Example: 3725 s is 62 minutes, so hour 1, minute 2, seconds 3725 - 3600 - 120 = 5,
            // giving "01:02:05". Hours above 99 print with more than two digits.
            int hour = time1 / 60;// 时
            int minute = time1 % 60;// 分
            sec_time = seconds - hour * 3600 - minute * 60;
            builder = new StringBuilder();
            builder.append(padZero(hour)).append(":").append(padZero(minute)).append(":").append(padZero(sec_time));

        }
        return builder.toString();
    }

    // 秒转为时、分、秒
    public static String formatSeconds2(int seconds) {
        // Same steps and output as formatSeconds.
        if (seconds <= 0) {
            return "00:00:00";
        }

        StringBuilder builder;
        String time;
        int sec_time;
        int time1 = seconds / 60;
        if (time1 < 60) {
            sec_time = seconds - time1 * 60;
            time = padZero(sec_time);
            builder = new StringBuilder();
            builder.append("00:").append(padZero(time1)).append(":").append(time);
        } else {
            int hour = time1 / 60;// 时
            int minute = time1 % 60;// 分
            sec_time = seconds - hour * 3600 - minute * 60;
            builder = new StringBuilder();
            builder.append(padZero(hour)).append(":").append(padZero(minute)).append(":").append(padZero(sec_time));

        }
        return builder.toString();
    }

    public static String padZero(int value) {
        StringBuilder builder;
        String time;
        // Only 0 to 9 get a leading zero: 7 gives "07", 12 stays "12", and -3 stays "-3".
        if (value >= 0 && value < 10) {
            builder = new StringBuilder();
            builder.append("0");
            builder.append(Integer.toString(value));
            time = builder.toString();
        } else {
            builder = new StringBuilder();
            builder.append("");
            builder.append(value);
            time = builder.toString();
        }
        return time;
    }

    public static @NonNull
    String formatDate2(@Nullable Date date, @NonNull String format) {
        // Returns "" for a null date or when the pattern is rejected by SimpleDateFormat.
        String res = "";
        if (date != null) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
                res = formatter.format(date);
            } catch (Exception e) {

            }
        }
        return res;
    }

    /*
     * 将字符串转为时间
     */
    public static Date parseDate2(String date, String fmt) {
        // Uses the default locale, unlike parseDate, so month or day names in the input must match
        // the device language.
        SimpleDateFormat formatter = new SimpleDateFormat(fmt);
        Date date2 = null;
        try {
            date2 = formatter.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date2;
    }

    @NonNull
    public static String formatDate(Date date) {
        // Goes through formatDate2, so a null date gives "" instead of throwing.
        return formatDate2(date, "yyyy/MM/dd");
    }

    public static String formatDate(Date date, String fmt) {
        // No try block, so a null date or an invalid pattern throws to the caller.
        final SimpleDateFormat dateformat2 = new SimpleDateFormat(fmt);
        String startdate2 = dateformat2.format(date);
        return startdate2;
    }

    /**
     * 将毫秒按指定格式格式化后再解析为日期
     */
    public static Date reformatDate(long orignLongdate, String fmt) {
        // Formatting then parsing keeps only the fields in fmt; with "yyyy-MM-dd" the result is
        // midnight of that day in the default time zone. A failed parse gives null.
        String startdate = formatDate(new Date(orignLongdate), fmt);
        Date startenddate = null;
        try {
            startenddate = parseDate2(startdate, fmt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return startenddate;
    }

    public static @Nullable
    Date parseDate(@NonNull String strDate, @NonNull String fmt) {
        Date date = null;
        try {
            // Uses Locale.US, so text fields such as month names must be in English.
            SimpleDateFormat formatter = new SimpleDateFormat(fmt, Locale.US);
            date = formatter.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    // 判断当前时间是否在某个时间范围内
    public static boolean isInTimeRange(String start_time, String end_time, Long time) {

        // time is a count of seconds, compared against start and end cut down to seconds; both
        // bounds are inclusive. A null time throws NullPointerException when unboxed.
        if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time) || time <= 0) {
            return false;
        } else {
            // parseDate returns null when the text does not match the pattern, and getTime on that
            // null throws NullPointerException.
            Date start_time_date = parseDate(start_time, "yyyy-MM-dd HH:mm:ss");
            long start_time_l = start_time_date.getTime() / 1000;
            Date end_time_date = parseDate(end_time, "yyyy-MM-dd HH:mm:ss");
            long end_time_l = end_time_date.getTime() / 1000;
            if (time >= start_time_l && time <= end_time_l) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Yields "" only if formatting throws; otherwise the four-digit year in the default time zone.
     */
    public static String getCurrentYear() {
        String year = "";
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy");
            year = df.format(new Date(System.currentTimeMillis() + 0));
        } catch (Exception e) {

        }
        return year;
    }
}
