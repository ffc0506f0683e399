/*
 * Static helpers over this package's own PackageInfo and application meta-data from
 * PackageManager; a NameNotFoundException becomes 0 or an empty string instead of propagating.
 */
package com.obdeno.bookkeeping.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's version and its manifest meta-data, for crash reports.
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // versionName can be null when the manifest sets none, so both that and a failed lookup
        // give an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The manifest meta-data value under key, e.g. "UMENG_CHANNEL"; "" when it is not set.
     */
    public static String readChannel(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data; toString turns an
            // integer or boolean value into text as well.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flag 0 requests the basic PackageInfo, which already holds versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
