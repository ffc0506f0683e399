/*
 * Handles the skip button on the welcome screen's ad. It cancels the countdown, posts the given
 * message to the WelcomeUI handler at once, and logs a skip event to the analytics agent. Unlike a
 * banner tap, it stores no jump URL.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.ClickEvent;
import com.umeng.analytics.MobclickAgent;

final class SkipAdClickListener implements View.OnClickListener {
    final int $msg;
    final WelcomeUI ui;

    SkipAdClickListener(WelcomeUI welcomeUI, int i) {
        this.ui = welcomeUI;
        this.$msg = i;
    }

    @Override
    public final void onClick(View view) {
        // Cancelling first stops the timer's onFinish from posting its own message after the skip.
        CountDownTimer countDownTimer = WelcomeUI.getCountDownTimer(this.ui);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Handler handler = WelcomeUI.getHandler(this.ui);
        if (handler != null) {
            handler.sendEmptyMessage(this.$msg);
        }
        MobclickAgent.onEvent(App.companion.getInstance(), ClickEvent.click_start_skipad.getEventName());
    }
}
