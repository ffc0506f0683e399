/*
 * Receives the banner load result for TTAdHelper.loadBannerAd. On a non-empty list it stores the
 * first ad in the helper, binds interaction callbacks, then starts rendering, and the render
 * outcome reaches the caller through TTBannerInteractionListener. An empty list is reported as
 * onNoAd and a load error as onBannerError.
 */
package com.obdeno.bookkeeping.ads.provider;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obdeno.bookkeeping.util.Logger;

import java.util.List;

public final class TTBannerLoadListener implements TTAdNative.NativeExpressAdListener {

    final TTAdHelper adHelper;
    final FrameLayout container;
    final TTAdHelper.TTBannerAdListener listener;

    TTBannerLoadListener(TTAdHelper adHelper, FrameLayout container, TTAdHelper.TTBannerAdListener listener) {
        this.adHelper = adHelper;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        Logger.info("hhh---,bannerError: 获取广告数组失败，code:" + code + " msg:" + message);
        listener.onBannerError("获取广告数组失败，code:" + code + " msg:" + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        Logger.info("hhh---,onNativeExpressAdLoad");
        // Only the first ad is used; the others in the list are dropped.
        if (!ads.isEmpty()) {
            adHelper.setExpressAd(ads.get(0));
            // Binding happens before render so the render result goes to the interaction listener.
            adHelper.bindExpressListener(this.container, this.listener);
            if (adHelper.getExpressAd() != null) {
                TTNativeExpressAd expressAd = adHelper.getExpressAd();
                if (expressAd != null) {
                    expressAd.render();  //调用render开始渲染
                }
            }
        } else {
            Logger.info("hhh---,bannerError: 返回广告数组长度不足");
            listener.onNoAd();
        }
    }
}
