/*
 * Reacts to user interactions with the splash ad on the welcome screen. Clicks and skips are
 * reported to Umeng analytics, and a skip or a timeout schedules the move to home through
 * WelcomeUI's handler, using the home message id and the short delay.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.os.Handler;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.bean.AdInfoRet;
import com.obdeno.bookkeeping.util.Logger;
import com.umeng.analytics.MobclickAgent;

public final class SplashAdListener implements TTSplashAd.AdInteractionListener {
    final WelcomeSplashAdListener owner;

    SplashAdListener(WelcomeSplashAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.info("hhh---,onAdClicked");
        // item may be null, and in that case the click event is sent with a null platform id.
        AdInfoRet.BannerAdItem item = owner.ui.getChuanshanjiaAd();
        MobclickAgent.onEvent(App.companion.getInstance(), ClickEvent.click_start_ad.getEventName(),
                ClickEvent.click_start_ad.toParamMap(item != null ? item.getApiPlatformId() : null));

    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.info("hhh---,onAdShow");

    }

    @Override
    public void onAdSkip() {
        Logger.info("hhh---,onAdSkip");
        Handler handler = WelcomeUI.getHandler(owner.ui);
        // Nothing is scheduled when WelcomeUI has no handler.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(WelcomeUI.getMsgHome(owner.ui), WelcomeUI.getDelayShort(owner.ui));
        }
        // Only skips are counted here; the timeout path sends no analytics event.
        MobclickAgent.onEvent(App.companion.getInstance(), ClickEvent.click_start_skipad.getEventName());

    }

    @Override
    public void onAdTimeOver() {
        // A timeout does the same delayed handoff to home as a skip but records no analytics
        // event.
        Logger.info("hhh---,onAdTimeOver");
        Handler handler = WelcomeUI.getHandler(owner.ui);
        if (handler != null) {
            handler.sendEmptyMessageDelayed(WelcomeUI.getMsgHome(owner.ui), WelcomeUI.getDelayShort(owner.ui));
        }

    }
}
