package com.obdeno.bookkeeping.ad.view;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.ads.AdFlowListener;
import com.obdeno.bookkeeping.network.XtmHttp;

/**
 * Reward callback of the confirm-reward dialog's video: asks for the doubled coins under the
 * listener's reward type.
 */
final class DoubleCoinCallback extends AdFlowListener {
    final VideoAdClickListener clickListener;

    DoubleCoinCallback(VideoAdClickListener videoAdClickListener) {
        this.clickListener = videoAdClickListener;
    }

    @Override
    public void onRewarded() {
        XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().addCoin(clickListener.rewardCount, 0, 0, ""),
                new DoubleCoinObserver(this, clickListener.activity, true, true), 0L);
    }
}
