/*
 * Timer task that, on each run on the Timer's background thread, calls AppUpdater.updateProgress
 * with 2 for the callback's owner.
 */
package com.obdeno.bookkeeping.util;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
    final DownloadCallback callback;

    ProgressTimerTask(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AppUpdater.updateProgress(callback.owner.owner, 2);
    }
}
