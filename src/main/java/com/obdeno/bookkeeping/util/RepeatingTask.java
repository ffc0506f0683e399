/*
 * Runs one TimerTask repeatedly on its own Timer, first at once and then every period
 * milliseconds, until stop cancels both.
 */
package com.obdeno.bookkeeping.util;

import java.util.Timer;
import java.util.TimerTask;

public class RepeatingTask {
    private Timer timer;
    private TimerTask task;
    private long period;

    public RepeatingTask(long period, TimerTask task) {
        this.task = task;
        this.period = period;
        // timer is always null at this point, so each instance gets a new Timer.
        if (timer == null) {
            timer = new Timer();
        }
    }

    public void start() {
        if (null != timer && task != null) {
            // A TimerTask can be scheduled only once, so a second start throws
            // IllegalStateException.
            timer.schedule(task, 0, period);
        }
    }

    public void stop() {
        if (null != timer) {
            // After stop both references are null, so start does nothing and a stopped instance
            // cannot be restarted.
            timer.cancel();
            timer = null;
            if (task != null) {
                task.cancel();
                task = null;
            }
        }
    }
}
