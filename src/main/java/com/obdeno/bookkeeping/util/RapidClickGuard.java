/*
 * Global form of the click filter with no view id: any click within the interval of the last
 * accepted click is rejected.
 */
package com.obdeno.bookkeeping.util;

/**
 * 快速点击过滤
 */
public class RapidClickGuard {
    // 上一次点击时间
    private static long lastClickTime = 0;
    // 两次点击间隔，默认等待1秒
    private static long intervalMillis = 1000;

    public static boolean isRapidClick() {
        long currentMillis = System.currentTimeMillis();
        // lastClickTime starts at 0, so with a real clock the first call is accepted.
        if (currentMillis - lastClickTime <intervalMillis) {
            // 两次点击间隔小于指定时间
            return true;
        }
        lastClickTime = currentMillis;
        return false;
    }
}
