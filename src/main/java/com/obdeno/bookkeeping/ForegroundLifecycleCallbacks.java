/*
 * Tracks whether any activity is visible by counting starts against stops. It calls the monitor's
 * listener only on the change from zero to one started activity (onForeground) and from one to
 * zero (onBackground). It ignores every other lifecycle event.
 */
package com.obdeno.bookkeeping;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities and tells the monitor's listener when the app comes to the
 * foreground (0 to 1) or goes to the background (1 to 0).
 */
final class ForegroundLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final AppForegroundMonitor monitor;
    private int startedCount;

    ForegroundLifecycleCallbacks(AppForegroundMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Pre-increment, so only the first start reports. A second activity starting takes the
        // count from 1 to 2 with no call.
        if (++startedCount == 1 && monitor.listener != null) {
            monitor.listener.onForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count > 0 check keeps it from going negative when a stop arrives whose start was
        // never counted. Only the drop to exactly 0 reports.
        if (startedCount > 0 && --startedCount == 0 && monitor.listener != null) {
            monitor.listener.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
