/*
 * Reacts to the app moving between foreground and background. On background it records the current
 * time in the shared LongRef. On foreground it compares against that time and, after a gap of at
 * least 60000 ms, asks WelcomeUI to open the splash screen. Because the LongRef is shared with the
 * creator, the timestamp persists across these callbacks.
 */
package com.obdeno.bookkeeping;

import com.obdeno.bookkeeping.ui.activity.WelcomeUI;
import com.obdeno.bookkeeping.util.Logger;

public final class AppLifecycleListener implements AppForegroundMonitor.AppStateListener {
    final App app;
    final kotlin.jvm.internal.Ref.LongRef backgroundTimer;

    AppLifecycleListener(App app, kotlin.jvm.internal.Ref.LongRef backgroundTimer) {
        this.app = app;
        this.backgroundTimer = backgroundTimer;
    }

    @Override
    public void onForeground() {
        StringBuilder frontLog = new StringBuilder();
        frontLog.append("hhh---,onFront:");
        frontLog.append(System.currentTimeMillis());
        Logger.info(frontLog.toString());
        this.app.setActive(false);
        App.runBootstrap(this.app);
        long backgroundAt = this.backgroundTimer.element;
        // Zero means no background time has been recorded yet, so the first foreground skips the
        // splash check.
        if(backgroundAt > 0L) {
            // The difference is absolute; for example, background at 1000 and now at 70000 gives
            // 69000 ms, which passes the 60000 check.
            long timeDiff = Math.abs(backgroundAt - System.currentTimeMillis());
            StringBuilder diffLog = new StringBuilder();
            diffLog.append("hhh---,timeDiff");
            diffLog.append(timeDiff);
            Logger.info(diffLog.toString());
            // Back after at least a minute in the background
            if(timeDiff >= 60000L) {
                WelcomeUI.Companion.openSplashIfNeeded(App.Companion.getInstance());
            }
        }

    }

    @Override
    public void onBackground() {
        this.app.setActive(true);
        App.markVerified(this.app);
        this.backgroundTimer.element = System.currentTimeMillis();
        StringBuilder backLog = new StringBuilder();
        backLog.append("hhh---,onBack:");
        backLog.append(this.backgroundTimer.element);
        Logger.info(backLog.toString());
    }
}
