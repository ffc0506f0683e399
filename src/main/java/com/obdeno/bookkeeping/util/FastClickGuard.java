/*
 * Reports whether a click on a view id repeats the last accepted click within an interval. The
 * state is static and shared by all callers.
 */
package com.obdeno.bookkeeping.util;

import android.util.Log;

/**
 * 快速点击过滤
 */
public class FastClickGuard {
    // 上一次点击时间
    private static long lastClickTime = 0;
    // 同一按钮id
    private static int lastClickId = -1;
    // 两次点击间隔，默认等待1秒
    private static long intervalMillis = 1000;

    public static boolean isFastClick(int id) {
        return isFastClick(id, intervalMillis);
    }

    public static boolean isFastClick(int id, long intervalMillis) {
        long currentMillis = System.currentTimeMillis();
        long lastClickTime = FastClickGuard.lastClickTime;
        // A rejected click skips the update below, so the window counts from the last accepted
        // click. Example: id 5 is accepted at 1000 ms, rejected at 1500 and accepted again at
        // 2100. A click on a different id is always accepted and becomes the new reference.
        if (FastClickGuard.lastClickId == id && lastClickTime > 0 &&
                currentMillis - lastClickTime < intervalMillis) {
            // 判断两次点击的时间间隔
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        FastClickGuard.lastClickTime = currentMillis;
        FastClickGuard.lastClickId = id;
        return false;
    }
}
