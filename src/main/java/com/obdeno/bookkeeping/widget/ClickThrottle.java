/*
 * Holds the state shared by click debouncing: the hash of the last view whose click ran, when it
 * ran, and a 1500 ms window. The fields are static, so every use of INSTANCE reads and writes one
 * process-wide state.
 */
package com.obdeno.bookkeeping.widget;

/**
 * 点击节流相关
 */
public final class ClickThrottle {

    /** 单例对象（饿汉） */
    public static final ClickThrottle INSTANCE = new ClickThrottle();

    private static int lastClickViewHash = 0;
    private static long lastClickTime = 0L;
    /**
     * No setter exists, so the window stays at 1500 ms.
     */
    private static long debounceInterval = 1500L;

    private ClickThrottle() {}

    public final int getLastClickViewHash() {
        return ClickThrottle.lastClickViewHash;
    }

    public final void setLastClickViewHash(int viewHash) {
        ClickThrottle.lastClickViewHash = viewHash;
    }

    public final void setLastClickTime(long time) {
        ClickThrottle.lastClickTime = time;
    }

    public final long getLastClickTime() {
        return ClickThrottle.lastClickTime;
    }

    public final long getDebounceInterval() {
        return debounceInterval;
    }

}
