/*
 * Formats millisecond timestamps as date text, and dates a file by its last-modified time.
 */
package com.obdeno.bookkeeping.customview;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String formatPhotoDate(long timeInMillis) {
        return timeFormat(timeInMillis, "yyyy-MM-dd");
    }

    public static String formatPhotoDate(String path) {
        File file = new File(path);
        if (file.exists()) {
            return formatPhotoDate(file.lastModified());
        }
        // A missing file yields this fixed epoch date instead of null, so callers get a
        // date-shaped string.
        return "1970-01-01";
    }

    public static String timeFormat(long timeInMillis, String dateFormat) {
        return new SimpleDateFormat(dateFormat, Locale.CHINA).format(new Date(timeInMillis));
    }
}
