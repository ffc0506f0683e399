/*
 * Interaction callbacks for a rewarded video on screen. Every event is logged, and only
 * onRewardVerify acts: it forwards a verified reward to the RewardVerifyListener held by the load
 * listener that attached this object, and BannerAdObserver maps that to onRewarded.
 */
package com.obdeno.bookkeeping.ads.provider;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obdeno.bookkeeping.util.Logger;

public final class TTRewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    final TTRewardVideoLoadListener loadListener;

    TTRewardVideoInteractionListener(TTRewardVideoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClose() {
        // Closing is only logged; nothing reaches the flow listener, so its onAdClosed is not
        // called from here.
        Logger.info("hhh---,loadRewardVideoAd onRewardVideoAdLoad onAdClose");
    }

    @Override
    public void onAdShow() {
        Logger.info("hhh---,loadRewardVideoAd onRewardVideoAdLoad onAdShow");
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.info("hhh---,loadRewardVideoAd onRewardVideoAdLoad onAdVideoBarClick");
    }

    @Override
    public void onRewardVerify(boolean verify, int amount, String name) {
        //视屏广告奖励回调
        Logger.info("hhh---,loadRewardVideoAd onRewardVideoAdLoad onRewardVerify verify:" + verify + " amount:" + amount + " name:" + name);
        // An unverified reward is logged but not forwarded, so the flow gets no reward callback;
        // amount and name are not passed on either.
        if (verify) {
            loadListener.verifyListener.onRewardVerified();
        }
    }

    @Override
    public void onSkippedVideo() {
        Logger.info("hhh---,loadRewardVideoAd onRewardVideoAdLoad onSkippedVideo");
    }

    @Override
    public void onVideoComplete() {
        Logger.info("hhh---,loadRewardVideoAd onRewardVideoAdLoad onVideoComplete");
    }

    @Override
    public void onVideoError() {
        Logger.info("hhh---,loadRewardVideoAd onRewardVideoAdLoad onVideoError");
    }
}
