/*
 * Receives the rewarded video load result. onRewardVideoAdLoad stores the ad in the helper and
 * attaches interaction callbacks; onRewardVideoCached then shows it on the helper's activity and
 * clears the stored ad. A load error is only logged.
 */
package com.obdeno.bookkeeping.ads.provider;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obdeno.bookkeeping.util.Logger;

public final class TTRewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

    final TTAdHelper adHelper;
    final TTAdHelper.RewardVerifyListener verifyListener;

    TTRewardVideoLoadListener(TTAdHelper adHelper, TTAdHelper.RewardVerifyListener verifyListener) {
        this.adHelper = adHelper;
        this.verifyListener = verifyListener;
    }

    @Override
    public void onError(int code, String message) {
        // No caller callback fires on error, so a flow waiting on this video gets no failure
        // signal from here.
        Logger.info("hhh---,loadRewardVideoAd onError code:" + code + " message:" + message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Logger.info("hhh---,loadRewardVideoAd onRewardVideoAdLoad");
        // Stored before onRewardVideoCached, which reads it back to show the ad.
        adHelper.setRewardVideoAd(ad); // 缓存当前广告
        TTRewardVideoAd rewardAd = adHelper.getRewardVideoAd();
        if (rewardAd != null) {
            rewardAd.setRewardAdInteractionListener((TTRewardVideoAd.RewardAdInteractionListener) (new TTRewardVideoInteractionListener(this)));
        }
    }

    @Override
    public void onRewardVideoCached() {
        Logger.info("hhh---,loadRewardVideoAd onRewardVideoCached");
        if (adHelper.getRewardVideoAd() != null) {
            TTRewardVideoAd rewardAd = adHelper.getRewardVideoAd();
            if (rewardAd != null) {
                rewardAd.showRewardVideoAd(adHelper.getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }

            // Cleared after showing, so a later cached callback finds null and does not show the
            // same ad again.
            adHelper.setRewardVideoAd((TTRewardVideoAd) null);
        }
    }
}
