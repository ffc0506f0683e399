/*
 * Receives load results for the welcome screen's splash ad from the TTAdNative SDK. Each of the
 * three callbacks first marks the WelcomeUI splash as finished. An error or a timeout schedules
 * the home message after the short delay. A loaded ad clears every pending handler message, then
 * either places the ad's view in the splash container or, when it has no view, schedules the home
 * message itself. It then attaches an interaction listener and, for one interaction type, a
 * download listener.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.util.Logger;

public final class WelcomeSplashAdListener implements TTAdNative.SplashAdListener {
    final WelcomeUI ui;

    WelcomeSplashAdListener(WelcomeUI welcomeUI) {
        this.ui = welcomeUI;
    }

    @Override
    @MainThread
    public void onError(int i, String message) {
        // The error code and message are only logged; every error takes the same delayed route
        // home.
        Logger.info("hhh---,onError: " + i + ' ' + message);
        WelcomeUI.setSplashFinished(this.ui, true);
        Handler handler = WelcomeUI.getHandler(this.ui);
        if (handler != null) {
            handler.sendEmptyMessageDelayed(WelcomeUI.getMsgHome(this.ui), WelcomeUI.getDelayShort(this.ui));
        }
    }

    @Override
    @MainThread
    public void onTimeout() {
        WelcomeUI.setSplashFinished(this.ui, true);
        Logger.info("hhh---,onTimeout");
        Handler handler = WelcomeUI.getHandler(this.ui);
        if (handler != null) {
            handler.sendEmptyMessageDelayed(WelcomeUI.getMsgHome(this.ui), WelcomeUI.getDelayShort(this.ui));
        }
    }

    @Override
    @MainThread
    public void onSplashAdLoad(TTSplashAd ad) {
        Logger.info("hhh---,onSplashAdLoad");
        WelcomeUI.setSplashFinished(this.ui, true);
        Handler handler = WelcomeUI.getHandler(this.ui);
        if (handler != null) {
            // Removes every pending callback and message, so nothing scheduled before the load,
            // such as a delayed home message, fires while the ad is shown.
            handler.removeCallbacksAndMessages(null);
        }
        if (ad != null) {
            View splashView = ad.getSplashView();
            // The container is emptied before adding, so a repeated load does not stack two ad
            // views.
            if (splashView != null) {
                ((FrameLayout) this.ui.findViewById(R.id.splash_container)).removeAllViews();
                ((FrameLayout) this.ui.findViewById(R.id.splash_container)).addView(splashView);
            } else {
                // Without a view there is nothing to display, so the screen moves home after the
                // short delay.
                Handler handler2 = WelcomeUI.getHandler(this.ui);
                if (handler2 != null) {
                    handler2.sendEmptyMessageDelayed(WelcomeUI.getMsgHome(this.ui), WelcomeUI.getDelayShort(this.ui));
                }
            }
            ad.setSplashInteractionListener(new SplashAdListener(this));
            // Only ads reporting interaction type 4 get an AppDownloadListener; other types are
            // left without one.
            if (ad.getInteractionType() == 4) {
                ad.setDownloadListener(new AppDownloadListener());
            }
        }
    }
}
