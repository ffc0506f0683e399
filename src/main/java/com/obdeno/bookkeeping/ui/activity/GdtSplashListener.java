/*
 * Receives splash ad callbacks from the GDT ad SDK for the welcome screen. A dismissed ad
 * schedules the home message after WelcomeUI's short delay. A missing ad hands control to
 * WelcomeUI.clearHandlerAndInit. The other callbacks only log.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.os.Handler;

import com.obdeno.bookkeeping.util.Logger;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public final class GdtSplashListener implements SplashADListener {
    final WelcomeUI ui;

    GdtSplashListener(WelcomeUI welcomeUI) {
        this.ui = welcomeUI;
    }

    @Override
    public void onADDismissed() {
        Logger.info("hhh---,onADDismissed");
        Handler handler = WelcomeUI.getHandler(this.ui);
        if (handler != null) {
            // The message is posted with a delay rather than at once. If the handler is null, no
            // move home is scheduled from here.
            handler.sendEmptyMessageDelayed(WelcomeUI.getMsgHome(this.ui), WelcomeUI.getDelayShort(this.ui));
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        Logger.info("hhh---,onNoAD");
        // No delayed message is posted on this path; clearHandlerAndInit takes over.
        WelcomeUI.clearHandlerAndInit(this.ui);
    }

    @Override
    public void onADPresent() {
        Logger.info("hhh---,onADPresent");
    }

    @Override
    public void onADClicked() {
        Logger.info("hhh---,onADClicked");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Logger.info("hhh---,onADTick");
    }

    @Override
    public void onADExposure() {
        Logger.info("hhh---,onADExposure");
    }
}
