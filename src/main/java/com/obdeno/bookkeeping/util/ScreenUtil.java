/*
 * Keeps one lazily created instance holding the application context, and reads that context's
 * display metrics to turn dp into pixels and to report the screen width and height in pixels.
 */
package com.obdeno.bookkeeping.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * @function 屏幕的尺寸
 */

public class ScreenUtil {

    private Context appContext;
    private static ScreenUtil instance;

    private ScreenUtil(Context context) {
        // Only the application context is kept, so the shared instance never holds the activity
        // passed in.
        this.appContext = context.getApplicationContext();
    }

    public static ScreenUtil getInstance(Context context) {
        // Only the first caller's context is used; contexts passed on later calls are ignored.
        if (instance == null) {
            instance = new ScreenUtil(context);
        }
        return instance;
    }

    /**
     * 将dp转为像素值
     */
    public int dpToPx(float value) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (value * getDensity(appContext) + 0.5);
    }

    /**
     * 将dp转为像素值
     */
    public int dpToPx(int value) {
        return (int) (value * getDensity(appContext) + 0.5);
    }

    /**
     * 获取屏幕密度
     */
    public float getDensity(Context context) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.density;
    }

    /**
     * 获取屏幕尺寸的宽度
     */

    public int getScreenWidth() {

        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();

        int width = metrics.widthPixels;

        return width;
    }

    /**
     * 获取屏幕尺寸的高度
     */

    public int getScreenHeight() {

        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();

        int height = metrics.heightPixels;

        return height;
    }

}
