/*
 * Forwards a verified reward from TTAdHelper's reward video to the observer's flow listener as
 * onRewarded.
 */
package com.obdeno.bookkeeping.ads.provider;

public final class RewardCallbackAdapter implements TTAdHelper.RewardVerifyListener {

    final BannerAdObserver observer;

    RewardCallbackAdapter(BannerAdObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onRewardVerified() {
        this.observer.flowListener.onRewarded();
    }
}
