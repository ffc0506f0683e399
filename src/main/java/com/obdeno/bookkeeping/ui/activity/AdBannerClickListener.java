/*
 * Handles a tap on the welcome screen's own banner ad. It stops the skip countdown and stores the
 * ad's jump URL on the WelcomeUI. It then posts the given message to the WelcomeUI handler and
 * records a start-ad click event with the analytics agent.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.bean.AdInfoRet;
import com.umeng.analytics.MobclickAgent;

final class AdBannerClickListener implements View.OnClickListener {
    final AdInfoRet.BannerAdItem $adItem;
    final int $msg;
    final WelcomeUI ui;

    AdBannerClickListener(WelcomeUI welcomeUI, AdInfoRet.BannerAdItem bannerAdItem, int i) {
        this.ui = welcomeUI;
        this.$adItem = bannerAdItem;
        this.$msg = i;
    }

    @Override
    public final void onClick(View view) {
        // The countdown is cancelled before the message is posted, so its onFinish cannot post a
        // second message after the tap.
        CountDownTimer countDownTimer = WelcomeUI.getCountDownTimer(this.ui);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        WelcomeUI.setUriString(this.ui, this.$adItem.getJumpUrl());
        Handler handler = WelcomeUI.getHandler(this.ui);
        if (handler != null) {
            handler.sendEmptyMessage(this.$msg);
        }
        MobclickAgent.onEvent(App.companion.getInstance(), ClickEvent.click_start_ad.getEventName());
    }
}
