/*
 * Drives the skip label on the welcome screen's banner ad. Each tick rewrites the label with the
 * whole seconds left. When time runs out, it shows zero and posts the given next message to the
 * WelcomeUI handler, which moves the screen on.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AdInfoRet;
import com.obdeno.bookkeeping.util.Logger;

public final class AdSkipCountDownTimer extends CountDownTimer {
    final AdInfoRet.BannerAdItem $adItem;
    final int $nextMessage;
    final WelcomeUI ui;

    AdSkipCountDownTimer(WelcomeUI welcomeUI, int nextMessage, AdInfoRet.BannerAdItem bannerAdItem, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.ui = welcomeUI;
        this.$nextMessage = nextMessage;
        this.$adItem = bannerAdItem;
    }

    @Override
    public void onFinish() {
        // Cancels the timer WelcomeUI currently holds, which may be this one, before handing off
        // to the handler.
        CountDownTimer countDownTimer = WelcomeUI.getCountDownTimer(this.ui);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        TextView textView = (TextView) this.ui.findViewById(R.id.tv_ad_count_down);
        // The label is set to zero explicitly, whatever the last tick showed.
        textView.setText("跳过广告 0");
        Handler handler = WelcomeUI.getHandler(this.ui);
        if (handler != null) {
            handler.sendEmptyMessage(this.$nextMessage);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        StringBuilder sb = new StringBuilder();
        sb.append("跳过广告 ");
        // Integer division truncates, so 4999 ms left shows as 4 and 999 ms shows as 0.
        sb.append(millisUntilFinished / ((long) 1000));
        Logger.info("hhh---,millisUntilFinished = " + millisUntilFinished);
        TextView textView = (TextView) this.ui.findViewById(R.id.tv_ad_count_down);
        textView.setText(sb.toString());
    }
}
