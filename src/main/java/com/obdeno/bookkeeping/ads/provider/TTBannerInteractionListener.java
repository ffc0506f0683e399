/*
 * TTAdHelper attaches this to a loaded banner. On render success it replaces the container's
 * contents with the rendered view and reports onSuccess; on render failure it reports the code and
 * message through onBannerError. Show events are only logged.
 */
package com.obdeno.bookkeeping.ads.provider;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.Logger;
import com.obdeno.bookkeeping.ClickEvent;
import com.umeng.analytics.MobclickAgent;

/**
 * Interaction callbacks for one banner express ad. Clicks go to analytics, tagged with the
 * codeId the helper held when this listener was created, and the channel.
 */
public final class TTBannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    final TTAdHelper adHelper;
    final TTAdHelper.TTBannerAdListener listener;
    final FrameLayout container;
    final String codeId;

    TTBannerInteractionListener(TTAdHelper adHelper, TTAdHelper.TTBannerAdListener listener, FrameLayout container) {
        this.adHelper = adHelper;
        // Copied now rather than read at click time, so a later load on the same helper does not
        // retag this banner's clicks.
        this.codeId = adHelper.getCodeId();
        this.listener = listener;
        this.container = container;
    }

    @Override
    public void onAdClicked(View view, int i) {
        Logger.info("hhh---,onAdClicked:");
        MobclickAgent.onEvent(adHelper.getActivity(),
                ClickEvent.click_banner_ad.getEventName(),
                ClickEvent.click_banner_ad.toParamMap(codeId, AppConfig.ServerConfig.INSTANCE.getChannel())
        );
    }

    @Override
    public void onAdShow(View view, int i) {
        Logger.info("hhh---,onAdShow:");
        //广告被曝光回调
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Logger.info("hhh---,render fail:" + System.currentTimeMillis() + "广告加载失败，code:" + code + " ，msg:" + msg);
        // The caller receives the same code and message text that is logged.
        listener.onBannerError("广告加载失败，code:" + code + " ，msg:" + msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Logger.info("hhh---,onRenderSuccess: width=" + width + " height=" + height);

        // Clearing first keeps a single banner in the container when a new one renders into a
        // reused container.
        container.removeAllViews();
        container.addView(view);
        // 成功回调
        listener.onSuccess();
    }
}
