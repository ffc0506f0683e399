/*
 * Click handler for a dialog on the welcome screen. It first records the given delay as the ad
 * request time. If the stored device id is empty, it reschedules the presenter-init message and
 * leaves the dialog open. Otherwise it loads the bill banner, sets the splash flag, runs the push
 * check and dismisses the dialog.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.os.Handler;
import android.view.View;

import com.obdeno.bookkeeping.util.DialogHelper;
import com.obdeno.bookkeeping.util.UserSettings;

final class WelcomeDeviceClickListener implements View.OnClickListener {
    final WelcomeUI welcomeUI;

    final long delayMillis;

    final boolean showDialog;

    final DialogHelper.CustomDialog dialog;

    WelcomeDeviceClickListener(WelcomeUI welcomeUI, long l, boolean z, DialogHelper.CustomDialog customDialog) {
        this.welcomeUI = welcomeUI;
        this.delayMillis = l;
        this.showDialog = z;
        this.dialog = customDialog;
    }

    @Override
    public final void onClick(View view) {
        WelcomeUI.setAdRequestTime(this.welcomeUI, this.delayMillis);
        String deviceId = UserSettings.getDeviceId();
        if (deviceId.length() == 0) {
            Handler handler = WelcomeUI.getHandler(this.welcomeUI);
            if (handler != null) {
                // Pending messages are removed first, so repeated clicks leave only one init
                // message queued.
                handler.removeCallbacksAndMessages(null);
            }
            handler = WelcomeUI.getHandler(this.welcomeUI);
            if (handler != null) {
                handler.sendEmptyMessageDelayed(WelcomeUI.getMsgPresenterInit(this.welcomeUI), WelcomeUI.getDelayLong(this.welcomeUI));
            }
        } else {
            WelcomeUI.getPresenter(this.welcomeUI).loadBillBanner();
            WelcomeUI.setSplashEnabled(this.welcomeUI, this.showDialog);
            WelcomeUI.triggerJpushCheck(this.welcomeUI);
            // Dismissal happens only in this branch; with an empty device id the dialog stays on
            // screen.
            this.dialog.dismiss();
        }
    }
}
